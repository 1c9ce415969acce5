package com.evvolix.marriottworldcenterwayfinding.views.fragments;

/**
 * Shows the meetings and events page, the same way GeneralInformationFragment shows its page.
 */
public class MeetingsAndEventsFragment extends GeneralInformationFragment {

    @Override
    protected String getUrl() {
        return URL_MEETINGS_AND_EVENTS;
    }
}
