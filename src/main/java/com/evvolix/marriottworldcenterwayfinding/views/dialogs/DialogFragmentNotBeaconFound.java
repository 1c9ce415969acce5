/*
 * Shows a title-less dialog that only offers to close. Unlike the other dialogs in this package it
 * is built on the framework android.app.DialogFragment and calls back to no host, so a caller only
 * needs to show it.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Tells the user no beacon is near them. Its only action is close.
 */
public class DialogFragmentNotBeaconFound extends DialogFragment {


    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process restart.
     */
    public DialogFragmentNotBeaconFound() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_not_beacon_found, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The close icon is the only control wired up; tapping it dismisses the dialog and nothing
        // else happens.
        ImageView btnClose = view.findViewById(R.id.btnClose_dialog_not_beacon_found);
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
        // Requested here because a window feature can only be requested before the fragment puts
        // its view into the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }


}
