package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseDialogFragment;

/**
 * Shows the terms page. Accepting stores the "shownTerms" flag, so MainActivity shows this only
 * until the user accepts once.
 */
public class TermsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.web_view)
    WebView mWebView;

    public static TermsDialogFragment newInstance() {
        return new TermsDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_terms, container, false);
        ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    private void initUI() {
        // Pages the terms link to open inside this view rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(URL_TERMS);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // The page needs the whole screen, so the dialog window fills the parent.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.onResume();
    }

    @OnClick(R.id.accept_button)
    public void onAccept() {
        commonUtils.setBooleanToSharedPreference(getContext(), "shownTerms", true);
        dismiss();
    }
}
