/*
 * Stand-in for the Permissive library (com.github.jksiezni:permissive), own code: that library is
 * not served here. Only the members the app calls exist.
 */
package com.github.jksiezni.permissive;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permission requests, built as new Permissive.Request(...).whenPermissionsGranted(...)
 * .execute(activity).
 */
public class Permissive {

    private static final int REQUEST_CODE = 1;

    /**
     * Checks the permissions on execute. When all are held, the granted listener hears at once;
     * otherwise the missing ones are asked of the user through the system dialog, whose answer goes
     * to the activity's onRequestPermissionsResult, not to these listeners.
     */
    public static class Request {

        private final String[] permissions;
        private PermissionsGrantedListener grantedListener;

        public Request(String... permissions) {
            this.permissions = permissions;
        }

        public Request whenPermissionsGranted(PermissionsGrantedListener listener) {
            grantedListener = listener;
            return this;
        }

        /**
         * Only a refusal in the system dialog would reach this listener, and that answer goes to
         * the activity instead.
         */
        public Request whenPermissionsRefused(PermissionsRefusedListener listener) {
            return this;
        }

        public void execute(Activity activity) {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (grantedListener != null) {
                    grantedListener.onPermissionsGranted(permissions);
                }
            } else {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
            }
        }
    }
}
