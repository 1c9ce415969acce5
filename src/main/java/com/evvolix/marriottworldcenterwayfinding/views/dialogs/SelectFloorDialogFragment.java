/*
 * Shows the floor list from AppController.mapImageUrls and reports a tap to whoever the caller
 * code selects. newInstance must be used, because onCreateView reads both values back from the
 * arguments it stores. The adapter and the click handler both index mapImageUrls, so a list
 * position maps straight to a floor.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.adapters.SelectFloorAdapter;
import com.evvolix.marriottworldcenterwayfinding.utility.RecyclerItemClickListener;
import com.evvolix.marriottworldcenterwayfinding.views.selectors.SelectFloorAction;

/**
 * Lists the floors of AppController.mapImageUrls, marking the current one. A tap sends the floor
 * number to the target fragment (a SelectFloorListener) when caller is 0, or to the activity (a
 * SelectFloorAction) when caller is 1, and closes the dialog.
 */
public class SelectFloorDialogFragment extends DialogFragment {

    @BindView(R.id.floor_recycler_view)
    RecyclerView mFloorRecyclerView;

    /**
     * Floor number the adapter marks as current; it is read from the arguments, not changed here.
     */
    private int currentFloor;
    /**
     * Selects the receiver: 0 means the target fragment, and any other value means the host
     * activity.
     */
    private int caller;

    public interface SelectFloorListener {
        void onSelectedFloor(int floorNumber);
    }

    /**
     * Example: newInstance(2, 0) from a fragment that has called setTargetFragment marks floor 2
     * and answers that fragment; newInstance(2, 1) answers the activity.
     */
    public static SelectFloorDialogFragment newInstance(int currentFloor, int caller) {
        SelectFloorDialogFragment fragment = new SelectFloorDialogFragment();
        Bundle args = new Bundle();
        args.putInt("currentFloor", currentFloor);
        args.putInt("caller", caller);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_select_floor, container, false);
        // Binding must come before initUI, which uses mFloorRecyclerView.
        ButterKnife.bind(this, view);

        initData();
        initUI();

        return view;
    }

    private void initData() {
        // getArguments is only non-null when the fragment came from newInstance.
        currentFloor = getArguments().getInt("currentFloor");
        caller = getArguments().getInt("caller");
    }

    private void initUI() {
        mFloorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing currentFloor lets the adapter mark the floor already shown.
        mFloorRecyclerView.setAdapter(new SelectFloorAdapter(AppController.mapImageUrls, currentFloor));
        mFloorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mapImageUrls, the list the adapter shows.
                int floorNumber = AppController.mapImageUrls.get(position).getFloorNumber();
                // The matching cast throws ClassCastException if the receiver does not implement
                // the expected interface, so caller 0 needs a target fragment that is a
                // SelectFloorListener.
                if (caller == 0) {
                    ((SelectFloorListener) getTargetFragment()).onSelectedFloor(floorNumber);
                } else {
                    ((SelectFloorAction) getActivity()).onSelectedFloor(floorNumber);
                }
                // The dialog closes only after the receiver has been told the floor.
                dismiss();
            }
        }));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the fragment sets the dialog's content, the only point at which a
        // window feature can still be requested.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Closing without a tap reports nothing to either receiver.
     */
    @OnClick(R.id.close_button)
    public void onClose() {
        dismiss();
    }
}
