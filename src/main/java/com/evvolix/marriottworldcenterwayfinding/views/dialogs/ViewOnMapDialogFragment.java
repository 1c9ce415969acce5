/*
 * Shows one floor's map full-screen in a title-less dialog. newInstance stores the floor name in
 * the arguments, and onCreateView binds the PhotoView and reads the arguments back in initData.
 * initUI then schedules loadMap 100 ms later on the main thread. loadMap shows the progress HUD,
 * fetches the floor's map as a bitmap with Glide and, once it arrives, sets the zoom limits from
 * the view and image proportions. Tapping the map closes the dialog.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.evvolix.marriottworldcenterwayfinding.AppConfig;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.models.MapImageUrl;

public class ViewOnMapDialogFragment extends BaseDialogFragment implements AppConfig {

    // UI References
    @BindView(R.id.map_image_view)
    PhotoView mMapImageView;

    // Variable
    private Context mContext;
    private String strFloorName;
    private long locationId;

    /**
     * Values go in the arguments Bundle under the keys "floorName" and "locationId", which
     * initData reads back, so they survive the fragment being recreated.
     */
    public static ViewOnMapDialogFragment newInstance(String floorName, long locationId) {
        ViewOnMapDialogFragment fragment = new ViewOnMapDialogFragment();
        Bundle args = new Bundle();
        args.putString("floorName", floorName);
        args.putLong("locationId", locationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_view_on_map, container, false);
        ButterKnife.bind(this, view);

        // initData must run before initUI, because the delayed loadMap uses strFloorName and
        // mContext.
        initData();
        initUI();

        return view;
    }

    private void initData() {
        mContext = getContext();

        strFloorName = getArguments().getString("floorName");
        locationId = getArguments().getLong("locationId");
    }

    private void initUI() {
        // Load the map after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMap();
            }
        }, 100);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature has to be called before the dialog gets its content, which happens after
        // onCreateDialog returns, so the title bar is removed here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // Make the dialog window fill the parent
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Call super onResume after sizing
        super.onResume();
    }

    @OnClick(R.id.map_image_view)
    public void onMap() {
        dismiss();
    }

    private void loadMap() {
        progressHUD.setLabel("Loading Map").show();

        // The image path comes from the map entry matching the floor name and is appended to a
        // fixed host.
        MapImageUrl mapImageUrl = mwcUtils.getMapImageUrlByFloorName(strFloorName);
        Glide.with(mContext)
                .load("http://maps-api.example" + mapImageUrl.getUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mMapImageView.setImageBitmap(resource);

                        // ratio is view height times bitmap width over view width times bitmap
                        // height. For a 1080 x 1920 view and a 2000 x 1000 bitmap it is 1920*2000
                        // / (1080*1000), about 3.56. The float cast on the height keeps the
                        // division from truncating.
                        float ratio = ((float)mMapImageView.getHeight() * resource.getWidth()) / (mMapImageView.getWidth() * resource.getHeight());
                        // All three zoom limits are multiples of ratio, so the minimum equals
                        // ratio and the view starts there with an animated zoom.
                        mMapImageView.setMaximumScale(MAP_MAX_SCALE * ratio);
                        mMapImageView.setMediumScale(MAP_MEDIUM_SCALE * ratio);
                        mMapImageView.setMinimumScale(ratio);
                        mMapImageView.setScale(ratio, true);
                        // The HUD shown in loadMap is closed here once the bitmap has arrived, or
                        // below if it fails to load.
                        progressHUD.dismiss();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        progressHUD.dismiss();
                        commonUtils.showToast(mContext, "The map could not be loaded.");
                    }
                });
    }

}
