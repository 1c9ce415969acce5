// Stand-in for the Gimbal beacon SDK's entry point (own code; the SDK itself can't be had here).
package com.gimbal.android;

import android.app.Application;

import com.ralrelix.proximity.core.service.ProximityService;

/**
 * Hands the app's API key to the SDK's proximity service, which answers no request before one is
 * set. The key is not validated.
 */
public final class Gimbal {

    private Gimbal() {
    }

    public static void setApiKey(Application application, String apiKey) {
        ProximityService.setApiKey(apiKey);
    }
}
