/*
 * Main wayfinding screen: a zoomable floor map plus a category list that drills into a searchable
 * list of locations. initData copies the categories except "Guest Rooms" from AppController and
 * builds both adapters. initUI wires the lists and the search box and loads the first floor's map
 * 500 ms later. Tapping a location opens DetailActivity. The room flow runs
 * SelectLocationDialogFragment, then DialogFragmentRoomFinder, each with this fragment as target,
 * and then calls getPath. onPathReady opens RouteActivity, and onDataFailure shows a toast.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.evvolix.marriottworldcenterwayfinding.AppController;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.adapters.CategoryAdapter;
import com.evvolix.marriottworldcenterwayfinding.adapters.LocationAdapter;
import com.evvolix.marriottworldcenterwayfinding.base.BaseFragment;
import com.evvolix.marriottworldcenterwayfinding.models.Category;
import com.evvolix.marriottworldcenterwayfinding.models.Location;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;
import com.evvolix.marriottworldcenterwayfinding.utility.MWCUtils;
import com.evvolix.marriottworldcenterwayfinding.utility.RecyclerItemClickListener;
import com.evvolix.marriottworldcenterwayfinding.utility.RecyclerItemDecoration;
import com.evvolix.marriottworldcenterwayfinding.views.activities.DetailActivity;
import com.evvolix.marriottworldcenterwayfinding.views.activities.RouteActivity;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentRoomFinder;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectFloorDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectLocationDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NavigateFragment extends BaseFragment implements SelectFloorDialogFragment.SelectFloorListener, SelectLocationDialogFragment.SelectLocationListener, DialogFragmentRoomFinder.EnteredRoomNumber {

    // UI References
    @BindView(R.id.map_image_view)
    PhotoView mMapImageView;
    @BindView(R.id.floor_text_view)
    TextView mFloorTextView;
    @BindView(R.id.main_container)
    LinearLayout mMainContainer;
    @BindView(R.id.sub_container)
    LinearLayout mSubContainer;
    @BindView(R.id.main_recycler_view)
    RecyclerView mMainRecyclerView;
    @BindView(R.id.sub_recycler_view)
    RecyclerView mSubRecyclerView;
    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.category_name_text_view)
    TextView mCategoryNameTextView;

    // Variables
    private Context mContext;
    private ArrayList<Category> categories;
    /**
     * Every location of the chosen category, sorted by name; the search filters from this list.
     */
    private ArrayList<Location> locations;
    /**
     * The search matches shown by mLocationAdapter. This same instance is cleared and refilled,
     * never replaced, so the adapter keeps seeing it.
     */
    private ArrayList<Location> filteredLocations;

    private CategoryAdapter mCategoryAdapter;
    private LocationAdapter mLocationAdapter;

    /**
     * Starts at the first map entry's floor and is reassigned at the start of each onSelectedFloor
     * call.
     */
    private int currentFloorNumber;
    /**
     * Set by onSelectedLocation, and endLocation by onEnterNumber. onEnterNumber and onPathReady
     * look both up by name, so the start must be chosen first.
     */
    private Location startLocation;
    private Location endLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_navigate, container, false);
        ButterKnife.bind(this, view);

        initData();
        initUI();

        return view;
    }

    private void initData() {
        mContext = getActivity();

        // AppController.mapImageUrls must be non-empty before this fragment is created, since its
        // first entry gives the starting floor.
        currentFloorNumber = AppController.mapImageUrls.get(0).getFloorNumber();

        categories = new ArrayList<>();
        locations = new ArrayList<>();
        filteredLocations = new ArrayList<>();

        for (Category category: AppController.categories) {
            // The match ignores case, so "guest rooms" is left out as well.
            if (!category.getCategory().equalsIgnoreCase("Guest Rooms")) {
                categories.add(category);
            }
        }

        mCategoryAdapter = new CategoryAdapter(mContext, categories);
        // The adapter is given filteredLocations itself, so changes to that list appear after
        // notifyDataSetChanged.
        mLocationAdapter = new LocationAdapter(mContext, filteredLocations);
    }

    private void initUI() {
        // Load the first floor's map after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calling the listener method directly reuses the same loading path as a floor
                // picked in the dialog.
                onSelectedFloor(currentFloorNumber);
            }
        }, 500);

        mMainRecyclerView.setHasFixedSize(true);
        mMainRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMainRecyclerView.addItemDecoration(
                new RecyclerItemDecoration(mContext, LinearLayoutManager.VERTICAL, android.R.color.darker_gray));
        mMainRecyclerView.setAdapter(mCategoryAdapter);

        mMainRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index categories, the list the category adapter shows.
                showLocations(categories.get(position).getCategory());
            }
        }));

        mSubRecyclerView.setHasFixedSize(true);
        mSubRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mSubRecyclerView.addItemDecoration(
                new RecyclerItemDecoration(mContext, LinearLayoutManager.VERTICAL, android.R.color.darker_gray));
        mSubRecyclerView.setAdapter(mLocationAdapter);

        mSubRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions index filteredLocations, so after filtering a tap opens the location
                // shown in that row.
                showLocationDetail(filteredLocations.get(position));
            }
        }));

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both callbacks filter on each change and return false, leaving the SearchView's
                // default submit handling in place.
                showFilteredLocations(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                showFilteredLocations(newText);
                return false;
            }
        });
    }

    @OnClick(R.id.floor_image_btn)
    public void onFloor() {
        // The picker can't be cancelled and has this fragment as target; this fragment implements
        // SelectFloorListener for the result.
        SelectFloorDialogFragment fragment = SelectFloorDialogFragment.newInstance(currentFloorNumber, 0);
        fragment.setCancelable(false);
        fragment.setTargetFragment(this, 0);
        fragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @OnClick(R.id.center_image_btn)
    public void onCenter() {
        progressHUD.setLabel("Loading Map").show();
        // After 500 ms the current zoom is clamped into the range set by the last loaded map. With
        // a minimum of 3.56, a scale of 1 becomes 3.56.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                float scale = mMapImageView.getScale();
                if (scale < mMapImageView.getMinimumScale()) {
                    scale = mMapImageView.getMinimumScale();
                } else if (scale > mMapImageView.getMaximumScale()) {
                    scale = mMapImageView.getMaximumScale();
                }
                mMapImageView.setScale(scale);
                progressHUD.dismiss();
            }
        }, 500);
    }

    @OnClick(R.id.find_my_room_btn)
    public void onFindMyRoom() {
        // First step of the room flow. The chosen start arrives in onSelectedLocation(Location).
        SelectLocationDialogFragment fragment = new SelectLocationDialogFragment();
        fragment.setCancelable(false);
        fragment.setTargetFragment(this, 0);
        fragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @OnClick(R.id.back_btn)
    public void onBack() {
        // INVISIBLE hides the location list but keeps its space in the layout.
        mMainContainer.setVisibility(View.VISIBLE);
        mSubContainer.setVisibility(View.INVISIBLE);
    }

    private void showLocations(String category) {
        // Both lists are cleared in place. A location whose category is null is skipped, because
        // equalsIgnoreCase returns false for null.
        locations.clear();
        filteredLocations.clear();
        for ( Location location: AppController.locations) {
            if (category.equalsIgnoreCase(location.getCategory())) {
                locations.add(location);
            }
        }
        // Names are compared lowercased, so "atrium" sorts before "Ballroom".
        Collections.sort(locations, new Comparator<Location>() {
            @Override
            public int compare(Location o1, Location o2) {
                return o1.getLocation().toLowerCase().compareTo(o2.getLocation().toLowerCase());
            }
        });

        // The sub list starts with every location of the category. Text still typed in the search
        // view isn't applied until it changes.
        filteredLocations.addAll(locations);

        mCategoryNameTextView.setText(category);
        mLocationAdapter.notifyDataSetChanged();

        mMainContainer.setVisibility(View.INVISIBLE);
        mSubContainer.setVisibility(View.VISIBLE);
    }

    private void showFilteredLocations(String filter) {
        // The match is a case-insensitive substring test. An empty filter matches every name, so
        // clearing the search restores the whole sorted category.
        filter = filter.trim();
        filteredLocations.clear();
        for ( Location location: locations) {
            if (location.getLocation().toLowerCase().contains(filter.toLowerCase())) {
                filteredLocations.add(location);
            }
        }

        mLocationAdapter.notifyDataSetChanged();
    }

    private void showLocationDetail(Location location) {
        // The location is handed over through the static AppController.detailLocation rather than
        // an intent extra, so it is set before DetailActivity starts.
        AppController.detailLocation = location;

        Intent intent = new Intent(mContext, DetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSelectedFloor(int floorNumber) {
        progressHUD.setLabel("Loading Map").show();

        currentFloorNumber = floorNumber;
        MapImageUrl mapImageUrl = MWCUtils.getInstance().getMapImageUrlByFloorNumber(currentFloorNumber);
        Glide.with(mContext)
                .load("http://maps-api.example" + mapImageUrl.getUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mMapImageView.setImageBitmap(resource);

                        Log.w(TAG, resource.getWidth() + " x " + resource.getHeight());

                        // The zoom setup is the same as in ViewOnMapDialogFragment: 1920*2000 /
                        // (1080*1000) ≈ 3.56 for a 1080 x 1920 view and a 2000 x 1000 map. That
                        // value becomes the minimum and starting scale.
                        float ratio = ((float)mMapImageView.getHeight() * resource.getWidth()) / (mMapImageView.getWidth() * resource.getHeight());
                        mMapImageView.setMaximumScale(MAP_MAX_SCALE * ratio);
                        mMapImageView.setMediumScale(MAP_MEDIUM_SCALE * ratio);
                        mMapImageView.setMinimumScale(ratio);
                        mMapImageView.setScale(ratio, true);

                        mFloorTextView.setText("Floor " + currentFloorNumber);
                        progressHUD.dismiss();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // The label keeps the floor whose map is still shown.
                        progressHUD.dismiss();
                        commonUtils.showToast(mContext, "The map could not be loaded.");
                    }
                });

    }

    @Override
    public void onSelectedLocation(Location resultLocationPoint) {
        // A null result ends the flow. Otherwise the room number dialog follows and reports to
        // onEnterNumber.
        if (resultLocationPoint != null) {
            startLocation = resultLocationPoint;

            DialogFragmentRoomFinder fragment = new DialogFragmentRoomFinder();
            fragment.setCancelable(false);
            fragment.setTargetFragment(this, 0);
            fragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onEnterNumber(Location resultLocationPoint) {
        endLocation = resultLocationPoint;

        // Both locations are turned into destinations by name, and getPath gets them as start and
        // end.
        getPath(mwcUtils.getDestination(startLocation.getName()), mwcUtils.getDestination(endLocation.getName()));
    }

    @Override
    public void onPathReady() {

        // Go to Route Activity
        Intent intent = new Intent(getActivity(), RouteActivity.class);
        // The start and end floors are looked up again from the stored locations and sent as the
        // "startFloorNum" and "endFloorNum" extras.
        intent.putExtra("startFloorNum", mwcUtils.getDestination(startLocation.getName()).getFloorNumber());
        intent.putExtra("endFloorNum", mwcUtils.getDestination(endLocation.getName()).getFloorNumber());
        startActivity(intent);
    }

    @Override
    public void onDataFailure() {
        // Any failure reported to this fragment gets the same no-path message.
        commonUtils.showToast(getActivity(), "Sorry. Path does not exist.");
    }
}
