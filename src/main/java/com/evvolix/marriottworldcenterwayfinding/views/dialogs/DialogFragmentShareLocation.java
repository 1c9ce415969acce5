/*
 * Dialog offering two ways to share one named location. setArguments(String) stores the name, and
 * onViewCreated shows it. One click handler serves the close icon and both share rows. The email
 * and text-message rows pass the stored name to the host activity, which must implement
 * DialogShareLocationsListener, and leave the dialog open; only the close icon dismisses it.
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

public class DialogFragmentShareLocation extends DialogFragment implements View.OnClickListener {


    private DialogShareLocationsListener mListener;
    private String beaconName;


    public DialogFragmentShareLocation() {
    }


    /**
     * Views are told apart by id. A view whose id is not listed falls through the switch and is
     * ignored.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnClose_dialog_share_location:
                dismiss();
                break;
            case R.id.ll_send_email:
                // The dialog is not dismissed after sharing, so the user can pick another channel.
                mListener.shareLocationWithEmail(beaconName);
                break;
            case R.id.ll_text_message:
                mListener.shareLocationWithTextMessage(beaconName);
                break;
        }

    }

    /**
     * The name is kept only in a field, so it must be set before the dialog is shown, because
     * onViewCreated reads it.
     */
    public void setArguments(String beaconName) {
        this.beaconName = beaconName;
    }


    /**
     * A host without DialogShareLocationsListener fails here with a message naming the activity,
     * not later on a tap.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (DialogShareLocationsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement DialogShareLocationsListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_share_location, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ImageView btnCloseDialog = view.findViewById(R.id.btnClose_dialog_share_location);
        // The fragment itself is the listener for all three views, so the switch in onClick
        // decides what each tap does.
        btnCloseDialog.setOnClickListener(this);

        LinearLayout llText = view.findViewById(R.id.ll_text_message);
        llText.setOnClickListener(this);

        LinearLayout llEmail = view.findViewById(R.id.ll_send_email);
        llEmail.setOnClickListener(this);

        TextView locationNameTxtView = view.findViewById(R.id.tv_location_name_dialog_share_location);
        // The name is shown once, at view creation; a later setArguments call does not update this
        // text.
        locationNameTxtView.setText(beaconName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


    public interface DialogShareLocationsListener {

        void shareLocationWithEmail(String beaconName);

        void shareLocationWithTextMessage(String beaconName);

    }


}
