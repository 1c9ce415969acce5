/*
 * Application entry point: when the process starts, it registers the FontAwesome icon set with
 * Iconify so icon tokens in text render, then starts GimbalService.
 */
package com.evvolix.marriottworldcenterwayfinding;

import android.app.Application;
import android.content.Intent;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.evvolix.marriottworldcenterwayfinding.gimbal.GimbalService;

public final class App extends Application implements AppConfig {

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Icon Font Library
        Iconify.with(new FontAwesomeModule());

        // Start GimbalService
        startService(new Intent(this, GimbalService.class));
    }
}
