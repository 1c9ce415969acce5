/*
 * Shows one image full screen. Glide loads the image from the "image_url" string extra of the
 * launching intent. The back key is ignored, so the close button is the only way out.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evvolix.marriottworldcenterwayfinding.R;

/**
 * This Activity displays an image which is passed in it's intent
 */
public class ShowImageActivity extends AppCompatActivity
{
    @BindView(R.id.image_view)
    ImageView imageView;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_image);
        // Binding must come before initData, because showImage loads into imageView.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The empty body replaces the default back handling, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }

    private void initData() {
        imageUrl = getIntent().getStringExtra("image_url");
        // With no extra the image view stays empty, but the screen still opens.
        if (imageUrl != null) {
            showImage();
        }
    }

    private void showImage() {
        // DiskCacheStrategy.ALL caches both the downloaded data and the resized result, and
        // crossFade fades the image in once it loads.
        Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(imageView);
    }

    @OnClick(R.id.close_button)
    public void onClose() {
        finish();
    }

}
