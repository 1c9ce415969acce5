/*
 * Shows one floor's map image in a zoomable view and lets the user switch floors or re-clamp the
 * zoom. Each resume reads the first floor from the app's shared map list and, after a 100 ms
 * delay, loads it through onSelectedFloor. The floor dialog calls that same method back through
 * its listener. A load fetches the image as a bitmap and fits the view's scale bounds to the
 * image's shape. A progress overlay stays up from the request until the load succeeds or fails.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvolix.marriottworldcenterwayfinding.base.BaseFragment;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;
import com.evvolix.marriottworldcenterwayfinding.utility.MWCUtils;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.SelectFloorDialogFragment;

public class ViewMapFragment extends BaseFragment implements SelectFloorDialogFragment.SelectFloorListener {

    @BindView(R.id.view_map_photo_view)
    PhotoView mMapImageView;
    @BindView(R.id.floor_text_view)
    TextView mFloorTextView;
    /**
     * Floor last requested. It is passed to the floor dialog as the current choice, and every
     * resume resets it to the first floor.
     */
    private int currentFloorNumber;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_map, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        initData();
        initUI();

        super.onResume();
    }

    /**
     * Takes the floor of the first entry in the shared map list, so that list must hold at least
     * one entry before the fragment resumes.
     */
    private void initData() {

        mContext = getContext();
        currentFloorNumber = AppController.mapImageUrls.get(0).getFloorNumber();
    }

    private void initUI() {

        // The load runs 100 ms later, not inline during onResume, on a Handler bound to the
        // calling thread's looper. The scale math in onSelectedFloor divides by the view's width
        // and height.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onSelectedFloor(currentFloorNumber);
            }
        }, 100);
    }

    @OnClick(R.id.floor_image_btn)
    public void onFloor() {
        // Opens the floor picker with the current floor. Because this fragment is its target, the
        // chosen floor comes back through onSelectedFloor, and back press or an outside touch
        // cannot cancel the dialog.
        SelectFloorDialogFragment selectFloorDialogFragment = SelectFloorDialogFragment.newInstance(currentFloorNumber, 0);
        selectFloorDialogFragment.setCancelable(false);
        selectFloorDialogFragment.setTargetFragment(this, 0);
        selectFloorDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @OnClick(R.id.center_image_btn)
    public void onCenter() {

        progressHUD.setLabel("Loading Map").show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Clamps the current zoom into the bounds set by the last load. For example, a
                // scale of 0.5 with a minimum of 1 becomes 1, and a scale already in range is
                // reapplied unchanged.
                float zoomLevel = mMapImageView.getScale();
                if (zoomLevel < mMapImageView.getMinimumScale()) {
                    zoomLevel = mMapImageView.getMinimumScale();
                } else if (zoomLevel > mMapImageView.getMaximumScale()) {
                    zoomLevel = mMapImageView.getMaximumScale();
                }

                mMapImageView.setScale(zoomLevel);

                progressHUD.dismiss();
            }
        }, 500);
    }

    @Override
    public void onSelectedFloor(final int selectedFloorNumber) {
        progressHUD.setLabel("Loading Map").show();

        // The floor is stored before the image arrives, so a later failed load still leaves this
        // set to the new floor.
        currentFloorNumber = selectedFloorNumber;
        final MapImageUrl mapImageUrl = MWCUtils.getInstance().getMapImageUrlByFloorNumber(selectedFloorNumber);
        Glide.with(mContext).load("http://api.mapservice.example" + mapImageUrl.getUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Initial state
                mMapImageView.setImageBitmap(resource);

                // Scale that fills the view's height. For example, a 500 wide by 1000 high view
                // and a 2000 by 1000 bitmap give 1000·2000/(500·1000) = 4. This value becomes the
                // minimum, and the medium and maximum scales are multiples of it.
                float initialScale = (float) (mMapImageView.getHeight()) * resource.getWidth() / (mMapImageView.getWidth() * resource.getHeight());
                mMapImageView.setMaximumScale(initialScale * MAP_MAX_SCALE);
                mMapImageView.setMediumScale(initialScale * MAP_MEDIUM_SCALE);
                mMapImageView.setMinimumScale(initialScale);

                // Animates to the fitted scale, which is also the lowest zoom allowed.
                mMapImageView.setScale(initialScale, true);

                mFloorTextView.setText("Floor " + selectedFloorNumber);

                progressHUD.dismiss();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // On failure the map image, floor label and zoom bounds keep the previous floor's
                // values.
                progressHUD.dismiss();
                commonUtils.showToast(mContext, "The map could not be loaded.");
            }
        });
    }

    /**
     * Both overrides from here to the end do nothing in this fragment.
     */
    @Override
    public void onDataFailure() {

    }

    @Override
    public void onPathReady() {

    }
}
