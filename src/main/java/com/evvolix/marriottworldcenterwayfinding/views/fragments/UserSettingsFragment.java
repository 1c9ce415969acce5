/*
 * onCreateView inflates and binds, then takes the host as listener before wiring the switch,
 * because the switch's callback calls that listener. The stored value is applied before the
 * listener is attached, so showing the screen neither writes the preference nor notifies the host;
 * only a user toggle does both.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseFragment;

/**
 * User settings: the handicap-accessible-directions switch. It shows and stores the same
 * preference as the drawer switch in MainActivity, and tells the host activity of each change
 * through HandicapCheckedChangeListener.
 */
public class UserSettingsFragment extends BaseFragment {

    @BindView(R.id.handicap_switch)
    SwitchCompat handicapSwitch;

    private HandicapCheckedChangeListener mListener;

    public interface HandicapCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_settings, container, false);
        ButterKnife.bind(this, view);

        initData();
        initUI();

        return view;
    }

    private void initData() {
        // The host activity must implement HandicapCheckedChangeListener, or this cast throws.
        mListener = (HandicapCheckedChangeListener) getActivity();
    }

    private void initUI() {
        // A key never stored reads as false, so the switch starts off on first run.
        handicapSwitch.setChecked(commonUtils.getBooleanFromSharedPreference(getContext(), "handicapAccessibleDirectionsOnly"));
        handicapSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference is written before the host is told, so a host that reads it
                // inside its callback already sees the new value.
                commonUtils.setBooleanToSharedPreference(getContext(), "handicapAccessibleDirectionsOnly", isChecked);
                mListener.onCheckedChanged(isChecked);
            }
        });
    }

    @Override
    public void onPathReady() {

    }

    @Override
    public void onDataFailure() {

    }
}
