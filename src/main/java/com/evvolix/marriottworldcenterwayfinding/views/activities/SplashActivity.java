package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseLoadingActivity;

/**
 * Launcher screen: loads categories, locations, beacons, destinations and map image URLs one after
 * another, then opens MainActivity. A failure at any step stops the chain and tells the user.
 */
public class SplashActivity extends BaseLoadingActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        initData();
    }

    private void initData() {
        getCategories();
    }

    @Override
    public void onCategoriesReady() {
        getLocations();
    }

    @Override
    public void onLocationsReady() {
        getBeacons();
    }

    @Override
    public void onBeaconsReady() {
        getDestinations();
    }

    @Override
    public void onDestinationsReady() {
        getMapImageUrls();
    }

    @Override
    public void onMapImageUrlsReady() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onNetworkingFailure() {
        commonUtils.showAlertDialog(this, "Connection Problem", "The venue data could not be loaded. Please check your connection and start the app again.");
    }
}
