/*
 * Runs the main screen: a drawer layout with a left menu of venue features and a right menu of
 * location actions around a central content frame. Taps on menu items reach bound click handlers,
 * which read each item's numeric tag and pass it to performMenuAction. That method either swaps a
 * fragment into the content frame, starts an outside activity (QR scanner, email, SMS), or hands
 * off to the MyLocationsManager created in onCreate. Tutorial and terms dialogs appear only while
 * their shared-preference flags are unset. The handicap-only switch is loaded from and saved to a
 * preference, and UserSettingsFragment can also set it through onCheckedChanged.
 */
package com.evvolix.marriottworldcenterwayfinding.views.activities;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.evvolix.marriottworldcenterwayfinding.R;
import com.evvolix.marriottworldcenterwayfinding.base.BaseActivity;
import com.evvolix.marriottworldcenterwayfinding.utility.MyLocationsManager;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentLocationNotFound;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentLocationSaved;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentShareLocation;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.DialogFragmentViewSavedLocations;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.TermsDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.dialogs.TutorialDialogFragment;
import com.evvolix.marriottworldcenterwayfinding.views.fragments.GeneralInformationFragment;
import com.evvolix.marriottworldcenterwayfinding.views.fragments.MeetingsAndEventsFragment;
import com.evvolix.marriottworldcenterwayfinding.views.fragments.NavigateFragment;
import com.evvolix.marriottworldcenterwayfinding.views.fragments.NotificationsAndAlerts;
import com.evvolix.marriottworldcenterwayfinding.views.fragments.SocialFragment;
import com.evvolix.marriottworldcenterwayfinding.views.fragments.UserSettingsFragment;
import com.evvolix.marriottworldcenterwayfinding.views.fragments.ViewMapFragment;

public class MainActivity extends BaseActivity implements DialogFragmentLocationNotFound.NotFoundDialogListener, DialogFragmentLocationSaved.DialogLocationSavedListener, DialogFragmentViewSavedLocations.DialogViewSavedLocationsListener, DialogFragmentShareLocation.DialogShareLocationsListener, UserSettingsFragment.HandicapCheckedChangeListener {
    /**
     * Created in onCreate before initUI runs, because the dialog callbacks and several menu
     * actions call into it, and initUI already calls performMenuAction.
     */
    protected MyLocationsManager locationsManager;
    @BindView(R.id.activity_main)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.main_content)
    LinearLayout mMainContent;
    @BindView(R.id.content_frame)
    FrameLayout mContentFrame;
    @BindView(R.id.left_navigation_view)
    NavigationView mLeftNavigationView;
    @BindView(R.id.right_navigation_view)
    NavigationView mRightNavigationView;
    @BindView(R.id.drawer_left_search_view)
    SearchView searchView;
    @BindView(R.id.drawer_left_general_info_container)
    LinearLayout mGeneralInfoContainer;
    @BindView(R.id.drawer_right_handicap_accessible_directions_only)
    SwitchCompat handicapAccessibleDirectionsOnlySwitch;
    private FragmentManager fm;
    private String strQuery;
    /**
     * Index of the menu entry whose fragment is currently shown; -1 means none, so the first
     * performMenuAction(1) from initUI is not skipped.
     */
    private int selectedMenuIndex = -1;
    /**
     * True only during the 2000 ms window after a first back press; onBackPressed reads it to
     * decide whether to finish.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // A positive click in one of the listened-to dialogs saves the current location through
        // the same manager the menu uses.
        locationsManager.saveLocation();
    }

    @Override
    public void onViewSavedLocations() {
        locationsManager.viewSavedLocations();
    }

    @Override
    public void onPathReady() {

    }

    @Override
    public void onDataFailure() {
    }

    @Override
    public void goToSelectedLocation(String type, String name, String slug) {

    }

    /**
     * This method shares location by email.
     *
     * @param beaconName
     */
    @Override
    public void shareLocationWithEmail(String beaconName) {
        // The link's destinationSlug parameter is the lowercased beacon name, so "Lobby_A" is sent
        // as "lobby_a"; beaconName must be non-null because toLowerCase is called on it.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Harborview Grand Resort Location Sharing");
        emailIntent.putExtra(Intent.EXTRA_TEXT,    "I'd like to share my Harborview Grand Resort Location with you: harborviewwayfing://shareLocation?destinationSlug=" + beaconName.toLowerCase());

        // Wrapping the intent in a chooser lets the user pick any app that accepts ACTION_SEND
        // with the "text/html" type.
        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    /**
     * This method shares location by text message.
     *
     * @param beaconName
     */
    @Override
    public void shareLocationWithTextMessage(String beaconName) {
        // An "sms:" URI with no number opens a messaging app with no recipient filled in; the same
        // share link as the email version goes in the "sms_body" extra.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
        smsIntent.putExtra("sms_body", "I'd like to share my Harborview Grand Resort Location with you: harborviewwayfing://shareLocation?destinationSlug=" + beaconName.toLowerCase());
        startActivity(smsIntent);
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // setChecked fires the switch's listener from setSwitch when the state changes, so a
        // change made in the settings fragment is also written to shared preferences.
        handicapAccessibleDirectionsOnlySwitch.setChecked(isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // initData must run before initUI because showTerms and performMenuAction use fm.
        setContentView(R.layout.activity_main);
        locationsManager = new MyLocationsManager(this);
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    @Override
    public void onBackPressed() {
        // The first press arms the flag and shows a toast; a second press within 2000 ms finishes
        // the activity, and otherwise the posted Runnable clears the flag again.
        if (doubleBackToExitPressedOnce) {
            finish();
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    private void initData() {
        // Kept in a field so showTerms and performMenuAction share one support FragmentManager.
        fm = getSupportFragmentManager();
        mwcUtils.check_permissions(this);
    }

    private void initUI() {
        // The tutorial appears only while the "shownTutorialMain" preference is false; the key is
        // passed to the dialog, and setCancelable(false) stops back or outside taps from
        // dismissing it.
        if (!commonUtils.getBooleanFromSharedPreference(this, "shownTutorialMain")) {
            // Runs any queued fragment transactions before the dialog is added.
            getSupportFragmentManager().executePendingTransactions();
            android.support.v4.app.DialogFragment dialogFragment = TutorialDialogFragment.newInstance("shownTutorialMain", R.drawable.world_center_tutorial_1);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "");
        }
        showTerms();
        setDrawerSliding();
        setSearchView();
        setSwitch();
        // Opens the Navigate fragment (index 1) as the starting content.
        performMenuAction(1);
    }

    @OnClick(R.id.left_menu_image_button)
    public void onLeftMenu() {
        if (mDrawerLayout.isDrawerOpen(mLeftNavigationView)) {
            mDrawerLayout.closeDrawer(mLeftNavigationView);
        } else {
            mDrawerLayout.openDrawer(mLeftNavigationView);
        }
    }

    @OnClick({R.id.drawer_left_navigate, R.id.drawer_left_near_me, R.id.drawer_left_view_map, R.id.drawer_left_qr_code, R.id.drawer_left_meeting, R.id.drawer_left_get_social, R.id.drawer_left_general_info, R.id.drawer_left_feedback})
    public void onDrawerLeft(View view) {
        mDrawerLayout.closeDrawer(mLeftNavigationView);
        // Each item's tag holds its menu index as text; a missing tag throws NullPointerException
        // and a non-numeric tag throws NumberFormatException.
        String tag = view.getTag().toString();
        int position = Integer.valueOf(tag);
        performMenuAction(position);
    }

    @OnClick(R.id.drawer_left_info)
    public void onGeneralInfo() {
        // Switches the sub-list between VISIBLE and GONE; GONE also frees the space it took in the
        // layout.
        mGeneralInfoContainer.setVisibility(mGeneralInfoContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.right_menu_image_button)
    public void onRightMenu() {
        if (mDrawerLayout.isDrawerOpen(mRightNavigationView)) {
            mDrawerLayout.closeDrawer(mRightNavigationView);
        } else {
            mDrawerLayout.openDrawer(mRightNavigationView);
        }
    }

    @OnClick({R.id.drawer_right_share_location, R.id.drawer_right_save_location, R.id.drawer_right_view_my_saved_locations, R.id.drawer_right_notifications_alerts, R.id.drawer_right_user_settings})
    public void onDrawerRightButton(View view) {
        mDrawerLayout.closeDrawer(mRightNavigationView);
        String tag = view.getTag().toString();
        int position = Integer.valueOf(tag);
        performMenuAction(position);
    }

    /**
     * @param position: Menu Action Position
     */
    public void performMenuAction(int position) {
        // Choosing the entry whose fragment is already shown does nothing. Actions that create no
        // fragment leave the index unchanged, so after Navigate (1) pressing Share (10) twice
        // shares twice, and Navigate still counts as current.
        if (position == selectedMenuIndex) {
            return;
        }
        // Stays null for actions handled in place; only a non-null fragment replaces the content.
        Fragment fragment = null;
        switch (position) {
            case 0:
                break;
            case 1:
                //Navigate
                fragment = new NavigateFragment();
                break;
            case 2:
                //Near Me
                locationsManager.nearMeLocations();
                break;
            case 3:
                //View Map
                fragment = new ViewMapFragment();
                break;
            case 4:
                //QR Code
                new IntentIntegrator(this).initiateScan();
                break;
            case 5:
                //Meeting
                fragment = new MeetingsAndEventsFragment();
                break;
            case 6:
                //Get Social
                fragment = new SocialFragment();
                break;
            case 7:
                //General Information
                fragment = new GeneralInformationFragment();
                break;
            case 8:
                //Feedback
                String strType = "text/plain";
                String strSubject = "Wayfinding Feedback (Lakeside Convention Center)";
                String strBody = "";
                // When sendEmail returns false, an alert tells the user that mail is not set up.
                if (!commonUtils.sendEmail(this, strType, strSubject, strBody)) {
                    commonUtils.showAlertDialog(this, "Cannot Send Mail", "We cannot send feedback via e-mail, because the Mail application has not been setup.");
                }
                break;
            case 9:
                break;
            case 10:
                //Share Location
                locationsManager.shareLocation();
                break;
            case 11:
                //Save Current Location
                locationsManager.saveLocation();
                break;
            case 12:
                //View My Saved Locations
                MyLocationsManager myLocationsManager = new MyLocationsManager(this);
                myLocationsManager.viewSavedLocations();
                break;
            case 13:
                //Notifications & Alerts
                fragment = new NotificationsAndAlerts();
                break;
            case 14:
                //User settings
                fragment = new UserSettingsFragment();
                break;
        }
        if (fragment != null) {
            selectedMenuIndex = position;
            // replace removes whatever fragment was in the content frame and adds the new one;
            // commit only schedules the transaction.
            fm.beginTransaction().replace(mContentFrame.getId(), fragment).commit();
        }
    }

    private void showTerms() {
        // Shown until the "shownTerms" preference is true and made non-cancelable, so the user
        // cannot dismiss it with back or an outside tap.
        if (!commonUtils.getBooleanFromSharedPreference(this, "shownTerms")) {
            android.support.v4.app.DialogFragment dialogFragment = TermsDialogFragment.newInstance();
            dialogFragment.setCancelable(false);
            dialogFragment.show(fm, "");
        }
    }

    private void setDrawerSliding() {
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (drawerView.equals(mLeftNavigationView)) {
                    // slideOffset goes from 0 (closed) to 1 (open), so the content moves in step
                    // with the drawer: a 300 px drawer at 0.5 moves it 150 px right for the left
                    // drawer, or -150 px for the right one.
                    float moveFactor = (mLeftNavigationView.getWidth() * slideOffset);
                    mMainContent.setTranslationX(moveFactor);
                }
                if (drawerView.equals(mRightNavigationView)) {
                    float moveFactor = -(mRightNavigationView.getWidth() * slideOffset);
                    mMainContent.setTranslationX(moveFactor);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void setSearchView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is stored and the field is cleared with submit=false so clearing does
                // not resubmit. setIconified(false) keeps the view expanded, and returning false
                // leaves the SearchView's default submit handling in place.
                strQuery = query;
                performMenuAction(0);
                searchView.setQuery("", false);
                searchView.setIconified(false);
                mDrawerLayout.closeDrawer(mLeftNavigationView);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void setSwitch() {
        // The stored value is applied before the listener is attached, so loading the initial
        // state does not write it back.
        boolean isChecked = commonUtils.getBooleanFromSharedPreference(this, "handicapAccessibleDirectionsOnly");
        handicapAccessibleDirectionsOnlySwitch.setChecked(isChecked);
        handicapAccessibleDirectionsOnlySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every later toggle, whether by touch or through setChecked, stores the new state
                // under the same key that setSwitch reads.
                commonUtils.setBooleanToSharedPreference(MainActivity.this, "handicapAccessibleDirectionsOnly", isChecked);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those are passed to super; null contents mean the scan was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(result != null) {
            if(result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                Log.w(TAG, result.getContents());
                Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
