package com.evvolix.marriottworldcenterwayfinding.views.fragments;

/**
 * Shows the social page, the same way GeneralInformationFragment shows its page.
 */
public class SocialFragment extends GeneralInformationFragment {

    @Override
    protected String getUrl() {
        return URL_SOCIAL;
    }
}
