package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseFragment;

/**
 * Notifications and alerts screen. Nothing delivers notifications to the app, so it shows that
 * there are none.
 */
public class NotificationsAndAlerts extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications_and_alerts, container, false);
    }

    /**
     * No path lookup happens here, so both path callbacks do nothing.
     */
    @Override
    public void onPathReady() {

    }

    @Override
    public void onDataFailure() {

    }
}
