package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import com.evvolix.marriottworldcenterwayfinding.models.Location;

/**
 * The same start-location pick as SelectLocationDialogFragment, answering the host activity,
 * which must implement SelectStartDestinationListener.
 */
public class SelectStartDestinationDialogFragment extends SelectLocationDialogFragment {

    public interface SelectStartDestinationListener {
        void onSelectedDestination(Location location);
    }

    @Override
    protected void onSelectedLocation(Location location) {
        ((SelectStartDestinationListener) getActivity()).onSelectedDestination(location);
    }
}
