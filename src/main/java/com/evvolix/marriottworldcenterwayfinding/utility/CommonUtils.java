package com.evvolix.marriottworldcenterwayfinding.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

/**
 * Small helpers shared by every screen: boolean flags kept in the app's default preferences, so
 * activities and fragments read the same values, plus e-mail, alert and toast shortcuts.
 */
public class CommonUtils {
    private static CommonUtils commonUtils = null;

    /**
     * Lazily creates one shared instance on first call.
     */
    public static CommonUtils getInstance() {
        if (commonUtils == null)
            commonUtils = new CommonUtils();
        return commonUtils;
    }

    /**
     * Returns false when the key was never stored.
     */
    public boolean getBooleanFromSharedPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public void setBooleanToSharedPreference(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Opens a chooser with the message when some installed app can send it. Returns false, and
     * opens nothing, when no app takes the intent.
     */
    public boolean sendEmail(Activity activity, String type, String subject, String body) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(type);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        if (emailIntent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(Intent.createChooser(emailIntent, "Send Email"));
        return true;
    }

    /**
     * An alert with a single OK button, which only closes it.
     */
    public void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
