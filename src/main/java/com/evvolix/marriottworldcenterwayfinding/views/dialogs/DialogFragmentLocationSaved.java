/*
 * Dialog that confirms a saved location by showing its name and the time it was saved. The caller
 * passes both strings through setArguments(String, String) before showing it. The host activity
 * must implement DialogLocationSavedListener. Tapping the saved-locations row notifies the host
 * and closes the dialog, and the close icon only closes it.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvolix.marriottworldcenterwayfinding.R;

public class DialogFragmentLocationSaved extends DialogFragment {

    /**
     * These two strings are kept only in fields, not in a Bundle, so they must be set on this
     * instance before it is shown.
     */
    private String currentTimeAndDate;
    private DialogLocationSavedListener mListener;
    private TextView tv_locationName;
    private TextView tv_location_time;
    private String beaconName;
    private LinearLayout ll_view_saved_locations;


    public DialogFragmentLocationSaved() {
    }


    /**
     * Fails fast at attach time: a host that lacks the listener gets a ClassCastException naming
     * the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (DialogLocationSavedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement DialogLocationSavedListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_location_saved, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_locationName = view.findViewById(R.id.tv_location_name);
        tv_location_time = view.findViewById(R.id.tv_location_time);
        ll_view_saved_locations = view.findViewById(R.id.ll_view_saved_locations);
        ll_view_saved_locations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is notified before dismiss, so it can open the next dialog while this
                // one is closing.
                mListener.onViewSavedLocations();
                dismiss();
            }
        });
        ImageView btnClose = view.findViewById(R.id.btnClose_dialog_location_saved);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The texts are read once when the view is built, so calling setArguments after this point
        // does not change what is shown.
        tv_locationName.setText(beaconName);
        tv_location_time.setText(currentTimeAndDate);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removing the title must happen before content is added to the window; onCreateDialog
        // runs before the view is set, so the call is in time here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * An overload with its own signature; it does not replace the Bundle arguments of the base
     * fragment.
     */
    public void setArguments(String currentTimeAndDate, String beaconName) {
        this.currentTimeAndDate = currentTimeAndDate;
        this.beaconName = beaconName;
    }

    public interface DialogLocationSavedListener {

        void onViewSavedLocations();
    }


}
