/*
 * Shows every entry of AppController.locations in a divided vertical list and passes the tapped
 * one to onSelectedLocation, which subclasses can override to choose a different receiver. No
 * arguments are read, so the plain constructor is enough. The list is not filtered, so a tapped
 * position maps directly to an entry.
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
import com.evvolix.marriottworldcenterwayfinding.adapters.LocationAdapter;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.utility.RecyclerItemClickListener;
import com.evvolix.marriottworldcenterwayfinding.utility.RecyclerItemDecoration;

/**
 * Lists AppController.locations to pick a start location. The picked one goes to the target
 * fragment, which must implement SelectLocationListener, and the dialog closes. Cancel closes it
 * without an answer.
 */
public class SelectLocationDialogFragment extends DialogFragment {

    /**
     * Set during ButterKnife.bind and cleared when the binding is undone.
     */
    @BindView(R.id.location_recycler_view)
    RecyclerView mLocationRecyclerView;

    /**
     * Implemented by the target fragment, which receives the tapped Location object from
     * AppController.locations.
     */
    public interface SelectLocationListener {
        void onSelectedLocation(Location location);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_select_location, container, false);
        // Binding must come before initUI, which uses mLocationRecyclerView.
        ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    private void initUI() {
        mLocationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a gray divider between vertical rows.
        mLocationRecyclerView.addItemDecoration(
                new RecyclerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, android.R.color.darker_gray));
        // The adapter and the click handler use the same list, so a row's position matches its
        // index in AppController.locations.
        mLocationRecyclerView.setAdapter(new LocationAdapter(getContext(), AppController.locations));
        // The touch listener turns a tap on a row into onItemClick with that row's position.
        mLocationRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes AppController.locations, the list the adapter shows.
                onSelectedLocation(AppController.locations.get(position));
                // The dialog closes after onSelectedLocation returns, so the receiver gets the
                // location while the dialog is still attached.
                dismiss();
            }
        }));
    }

    /**
     * Hands the picked location on. SelectStartDestinationDialogFragment overrides this to answer
     * its activity instead.
     */
    protected void onSelectedLocation(Location location) {
        ((SelectLocationListener) getTargetFragment()).onSelectedLocation(location);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested while the dialog has no content yet, because a window feature cannot be added
        // after that.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Cancel closes the dialog without calling onSelectedLocation, so the receiver is not told
     * anything.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelButton() {
        dismiss();
    }
}
