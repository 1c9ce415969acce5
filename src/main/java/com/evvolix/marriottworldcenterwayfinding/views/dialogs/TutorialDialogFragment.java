/*
 * Shows a full-screen, title-less dialog with one image; newInstance stores the preference key and
 * the drawable, and onCreateView reads them back into fields before showing the image. onClose
 * writes true under that key and closes.
 */
package com.evvolix.marriottworldcenterwayfinding.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseDialogFragment;

/**
 * Shows a tutorial image. Closing stores the caller's preference key, so the caller shows it only
 * until it is closed once.
 */
public class TutorialDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tutorial_image_view)
    ImageView mTutorialImageView;

    /**
     * Preference key set to true on close; each caller passes its own key, so each tutorial is
     * tracked separately.
     */
    private String prefKey;
    /**
     * Drawable resource id shown in the image view.
     */
    private int drawableRes;

    /**
     * The key and image go into the arguments bundle so they survive the fragment being
     * recreated.
     */
    public static TutorialDialogFragment newInstance(String prefKey, int drawableRes) {
        // Example: newInstance("someKey", R.drawable.x) shows x and, on close, stores true under
        // "someKey".
        TutorialDialogFragment fragment = new TutorialDialogFragment();
        Bundle args = new Bundle();
        args.putString("prefKey", prefKey);
        args.putInt("drawableRes", drawableRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_tutorial, container, false);
        // Binding must come before initUI, which uses mTutorialImageView.
        ButterKnife.bind(this, view);

        // initData must run first because initUI reads drawableRes.
        initData();
        initUI();

        return view;
    }

    private void initData() {
        // getArguments is only non-null when the fragment was made by newInstance.
        prefKey = getArguments().getString("prefKey");
        drawableRes = getArguments().getInt("drawableRes");
    }

    private void initUI() {
        mTutorialImageView.setImageResource(drawableRes);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the fragment sets the dialog's content, the only point at which a
        // window feature can still be requested.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onResume() {
        // The tutorial covers the whole screen.
        Window window = getDialog().getWindow();
        // The layout is only set when the dialog has a window.
        if (window != null) {
            // Set on every resume rather than once.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        super.onResume();
    }

    @OnClick(R.id.close_button)
    public void onClose() {
        // The flag is stored before dismissing.
        commonUtils.setBooleanToSharedPreference(getContext(), prefKey, true);
        dismiss();
    }
}
