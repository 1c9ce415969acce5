/*
 * Shows one web link, received under the "link" extra, in a WebView with JavaScript enabled, and
 * keeps a loading HUD up until a page finishes. Addresses containing ".pdf" are put behind the
 * Google Docs viewer prefix so the document renders inside the WebView.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseActivity;

public class LinkActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    private String strLink;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        ButterKnife.bind(this);

        initData();
        initUI();
    }

    private void initData() {
        // DetailActivity.onClick puts a URL here only after URLUtil.isValidUrl accepts it.
        strLink = getIntent().getStringExtra("link");
    }

    private void initUI() {
        String strPreUrl = "";
        // Example: "files/guide.pdf" loads as the viewer prefix followed by that address, while a
        // link without ".pdf" loads unchanged.
        if (strLink.contains(".pdf")) {
            strPreUrl = "https://docs.google.com/gview?embedded=true&url=";
        }
    
        // Uses hardware layers from KitKat (API 19) up and software layers below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    
        progressHUD.setLabel("Loading ...").show();
    
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // LOAD_NO_CACHE fetches every load from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on each finished page, so the HUD shown earlier in initUI closes when the
                // first page ends.
                progressHUD.dismiss();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(strPreUrl + strLink);
    }

    @OnClick(R.id.close_btn)
    public void onClose() { finish();}

    // Implement from BaseActivity
    @Override
    public void onPathReady() { }

    @Override
    public void onDataFailure() { }
}
