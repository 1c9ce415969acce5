/*
 * Shows a web page full-screen. onCreateView binds the WebView, and initUI shows the progress HUD,
 * installs a client that dismisses it when a page finishes, and then loads getUrl(). onPathReady
 * and onDataFailure do nothing here.
 */
package com.evvolix.marriottworldcenterwayfinding.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseFragment;

public class GeneralInformationFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    private void initUI() {
        progressHUD.setLabel("Loading").show();
        // The client is set before loadUrl so onPageFinished is in place for the first load. It
        // also fires for later pages the view navigates to.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressHUD.dismiss();
            }
        });
        mWebView.loadUrl(getUrl());
    }

    /**
     * The page to show. MeetingsAndEventsFragment and SocialFragment return their own.
     */
    protected String getUrl() {
        return URL_GENERAL_INFO;
    }

    @Override
    public void onPathReady() {

    }

    @Override
    public void onDataFailure() {

    }
}
