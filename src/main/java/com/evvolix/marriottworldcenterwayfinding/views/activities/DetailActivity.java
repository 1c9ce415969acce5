/*
 * Shows the detail screen for the location stored in AppController.detailLocation. It requests
 * that location's member data from the maps API, then fills a flipping image header, a title and a
 * RecyclerView of details and links. Until the request returns, or when it fails or reports no
 * success, data stays null and the screen falls back to the location's own image and name. Routing
 * runs through a start-destination dialog: its choice is resolved into start and end destinations
 * and passed to getPath, and onPathReady sends their floor numbers to RouteActivity.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.adapters.DetailsAdapter;
import com.evvolix.marriottworldcenterwayfinding.base.BaseActivity;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseGetLocationMember;
import com.evvolix.marriottworldcenterwayfinding.controller.ResponseSimpleBeacon;
import com.evvolix.marriottworldcenterwayfinding.gimbal.GimbalModel;
import com.evvolix.marriottworldcenterwayfinding.models.DataBeacon;
import com.evvolix.marriottworldcenterwayfinding.models.DataLocationMember;
import com.evvolix.marriottworldcenterwayfinding.models.Destination;
import com.evvolix.marriottworldcenterwayfinding.models.Image;
import com.evvolix.marriottworldcenterwayfinding.models.Link;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectStartDestinationDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.ViewOnMapDialogFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's link listener and the start-destination dialog's listener; onPathReady
 * and onDataFailure further down override supertype callbacks.
 */
public class DetailActivity extends BaseActivity
        implements DetailsAdapter.OnLinkClickListener, SelectStartDestinationDialogFragment.SelectStartDestinationListener {

    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.header_image_view)
    ImageView mHeaderImageView;
    @BindView(R.id.location_text_view)
    TextView mLocationTextView;
    @BindView(R.id.details_recycler_view)
    RecyclerView mDetailsRecyclerView;

    private Location mLocation;
    /**
     * Member data from the last successful get_location_member response. It is null before the
     * response arrives and after a failed or unsuccessful one, and the map button and both display
     * methods check for that.
     */
    private DataLocationMember data = null;
    /**
     * The adapter is built with these list objects, so displayDetails clears and refills them in
     * place and then notifies the adapter instead of creating new lists.
     */
    private ArrayList<Object> details = null;
    private ArrayList<Link> links = null;

    private DetailsAdapter mDetailsAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        // initData must run first because it creates mDetailsAdapter, which initUI then attaches
        // to the RecyclerView.
        initData();
        initUI();
    }

    private void initData() {
        // Read from a static field on AppController rather than from the Intent; getLocationMember
        // calls mLocation.getSlug() straight away, so it must be non-null here.
        mLocation = AppController.detailLocation;
        details = new ArrayList<>();
        links = new ArrayList<>();

        mDetailsAdapter = new DetailsAdapter(this, details, links, this);
        // The request is asynchronous, so its callbacks run after initUI has attached the adapter.
        getLocationMember();
    }

    private void initUI() {
        mDetailsRecyclerView.setHasFixedSize(true);
        mDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDetailsRecyclerView.setAdapter(mDetailsAdapter);
    }

    @OnClick(R.id.back_image_button)
    public void onLeftBack() {
        finish();
    }

    @OnClick(R.id.view_on_map_btn)
    public void onViewOnMap() {
        // The button does nothing until location member data has loaded.
        if(data != null) {
            String strFloorName = data.getMap();
            long locationId = data.getLocationid();

            ViewOnMapDialogFragment dialogFragment = ViewOnMapDialogFragment.newInstance(strFloorName, locationId);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @OnClick(R.id.route_me_btn)
    public void onRouteMe() {
        //call get_beacon API to get floor number for start location
        if (GimbalModel.getInstance().getBeaconSighting() != null &&
                GimbalModel.getInstance().getBeaconSighting().getBeacon() != null &&
                GimbalModel.getInstance().getBeaconSighting().getBeacon().getIdentifier() != null) {

            // The HUD and the beacon request only happen when the sighting, its beacon and the
            // beacon identifier are all present; otherwise the request is skipped.
            progressHUD.setLabel("Loading").show();
            Call<ResponseSimpleBeacon> call = mApiMapsApiInterface.get_simple_beacon(
                    PROPERTY_ID, GimbalModel.getInstance().getBeaconSighting().getBeacon().getIdentifier());
            call.enqueue(new Callback<ResponseSimpleBeacon>() {
                @Override
                public void onResponse(Call<ResponseSimpleBeacon> call, Response<ResponseSimpleBeacon> response) {
                    progressHUD.dismiss();
                    // A null body or missing beacon data just closes the HUD.
                    if (response.body() != null && response.body().getDataBeacon() != null) {
                        DataBeacon beacon = response.body().getDataBeacon();
                        beacon.getFloor();
                    }
                }

                @Override
                public void onFailure(Call<ResponseSimpleBeacon> call, Throwable t) {
                    progressHUD.dismiss();
                    commonUtils.showToast(getApplicationContext(), "Sorry. Beacon does not exist.");
                }
            });
        }

        // The start-destination dialog is shown on every tap, whether or not a beacon sighting
        // exists and without waiting for the beacon request; the choice comes back through
        // onSelectedDestination.
        SelectStartDestinationDialogFragment dialog = new SelectStartDestinationDialogFragment();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");
    }

    private void getLocationMember(){
        // The label stays up until either callback dismisses it.
        progressHUD.setLabel("  Loading  ").show();

        Call<ResponseGetLocationMember> call = mApiMapsApiInterface.get_location_member(PROPERTY_ID, mLocation.getSlug());
        call.enqueue(new Callback<ResponseGetLocationMember>() {
            @Override
            public void onResponse(Call<ResponseGetLocationMember> call, Response<ResponseGetLocationMember> response) {
                // A body that reports no success is handled like a failure: data is reset to null
                // so the fallback image and name are shown.
                if(response.body() != null && response.body().getSuccess()) {
                    data = response.body().getData();
                }
                else {
                    data = null;
                }

                // Both displays run on every response, so the screen leaves its loading state even
                // when no data came back.
                displayImages();
                displayDetails();

                progressHUD.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseGetLocationMember> call, Throwable t) {
                // On network failure data stays null, so the fallback image and name are shown.
                displayImages();
                displayDetails();
                progressHUD.dismiss();
            }
        });
    }

    private void displayImages() {
        // Only member data with at least one image fills the flipper; otherwise the single header
        // image gets the location's own image.
        if(data != null && data.getImages().size()>0) {
            // Clearing earlier children keeps a repeated call from adding a second set of images.
            mViewFlipper.removeAllViews();
            for (Image image : data.getImages()) {
                ImageView imgView = new ImageView(this);
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Joins the locations image base and the file name with a slash, e.g. base "img"
                // and file "a.jpg" give "img/a.jpg".
                String url = data.getImageUrl().getLocations() + '/' + image.getImage();
                Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.img_item_placeholder).crossFade().centerCrop().into(imgView);
                mViewFlipper.addView(imgView);
            }

            // Each image shows for MILLIS_INTERVAL (5 seconds) before flipping.
            mViewFlipper.setFlipInterval(MILLIS_INTERVAL);
            mViewFlipper.startFlipping();

        }
        else {
            // Fallback URL: the shared location image base, a slash, then the location's own image
            // name.
            String url = AppController.locationImageBaseUrl + '/' + mLocation.getImage();
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_item_placeholder).crossFade().centerCrop().into(mHeaderImageView);
        }
    }

    private void displayDetails() {
        if(data != null) {
            mLocationTextView.setText(data.getLocation());
            details.clear();
            details.addAll(data.getDetails());

            links.clear();
            links.addAll(data.getLinks());
            // When at least one link exists, an Integer 1 is appended after the detail entries.
            // For example, 3 details and 2 links leave 4 elements in details.
            if(links.size()>0) {
                details.add(1);
            }

            // Only this branch notifies the adapter; in the fallback branch the lists stay empty.
            mDetailsAdapter.notifyDataSetChanged();
        }
        else {
            mLocationTextView.setText(mLocation.getLocation());
        }
    }

    // Interface
    // OnLinkClickListener Override Methods
    @Override
    public void onClick(String strLinkUrl) {
        // Invalid URLs are ignored. A valid one opens LinkActivity under the "link" extra, the
        // same key LinkActivity reads back.
        if(URLUtil.isValidUrl(strLinkUrl)) {
            Intent intent = new Intent(this, LinkActivity.class);
            intent.putExtra("link", strLinkUrl);
            startActivity(intent);
        }
    }

    /**
     * Kept in fields because onPathReady, which runs later, reads their floor numbers.
     */
    Destination startDestination = null, endDestination = null;

    // SelectStartDestinationListener override Methods
    @Override
    public void onSelectedDestination(Location startLocation) {
        //compute path based on destination name
        if(startLocation != null) {
            // Both destinations are looked up by name: the start from the dialog's choice and the
            // end from the location this screen shows.
            startDestination = mwcUtils.getDestination(startLocation.getName());
            endDestination = mwcUtils.getDestination(mLocation.getName());

            getPath(startDestination, endDestination);
        }
    }

    @Override
    public void onPathReady() {
        // Only the two floor numbers are passed on to RouteActivity.
        Intent intent = new Intent(this, RouteActivity.class);
        intent.putExtra("startFloorNum", startDestination.getFloorNumber());
        intent.putExtra("endFloorNum", endDestination.getFloorNumber());
        startActivity(intent);
    }

    @Override
    public void onDataFailure() {
        // Shown when the path request reports failure.
        commonUtils.showToast(this, "Sorry. Path does not exist.");
    }
}
