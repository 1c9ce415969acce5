package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * Explains the marks RouteActivity draws on the map: the red circle is the current step, black
 * circles are the other steps, the dashed line is the route and the marker is the destination.
 */
public class LegendDialogFragment extends DialogFragment {

    public static LegendDialogFragment newInstance() {
        return new LegendDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_legend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick(R.id.close_button)
    public void onClose() {
        dismiss();
    }
}
