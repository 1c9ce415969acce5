/*
 * A title-less platform dialog whose two controls are wired once its view exists: the try-again
 * text calls the listener captured in onAttach and then dismisses, while the close image only
 * dismisses. Since the listener is set at attach time, it is in place before any click can arrive.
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
import android.widget.TextView;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Tells the user their location could not be found. "Try again" hands the retry to the host
 * activity, which must implement NotFoundDialogListener.
 */
public class DialogFragmentLocationNotFound extends DialogFragment {

    private NotFoundDialogListener mListener;


    /**
     * Kept public and empty so the framework can recreate the fragment by reflection, for example
     * after a configuration change.
     */
    public DialogFragmentLocationNotFound() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without the listener fails here, at attach, with its own name in the message, not
        // later at the first click.
        try {
            mListener = (NotFoundDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement NotFoundDialogListener");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_location_not_found, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTryAgain = view.findViewById(R.id.btn_try_again_dialog_location_not_found);
        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is told before dismiss runs, so it gets this dialog while it is still
                // showing.
                mListener.onDialogPositiveClick(DialogFragmentLocationNotFound.this);
                dismiss();
            }
        });
        ImageView btnClose = view.findViewById(R.id.btnClose_dialog_location_not_found);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the window gets its content, which is
        // set only after onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public interface NotFoundDialogListener {

        void onDialogPositiveClick(DialogFragment dialog);
    }


}
