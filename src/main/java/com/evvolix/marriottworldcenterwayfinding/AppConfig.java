package com.evvolix.marriottworldcenterwayfinding;

public interface AppConfig {

    // App Configuration
    int BUILDING_ID = 0;
    /**
     * URL_MEETINGS_AND_EVENTS embeds this value, so changing it changes that URL too.
     */
    int PROPERTY_ID = 10;
    String URL_TERMS = "http://content.example/venue/terms";
    String URL_GENERAL_INFO = "http://content.example/ios-views/venue/general-information.cfm";
    /**
     * This is a compile-time constant. With the values here it ends in
     * "propertyID=10&onProperty=0".
     */
    String URL_MEETINGS_AND_EVENTS = "http://content.example/ios-views/venue/meetings-and-events.cfm?native=1&propertyID=" + PROPERTY_ID + "&onProperty=" + BUILDING_ID;
    String URL_SOCIAL = "http://content.example/ios-views/venue/social.cfm";
    String APP_NAME = "MWC";

    // Base URL for Map Images
    String MAP_IMAGE_BASE_URL = "http://maps.example";

    // Gimbal API Key
    String GIMBAL_API_KEY = "YOUR_GIMBAL_API_KEY";

    // Gimbal Project Unique ID
    String PROJECT_UNIQUE_ID = "YOUR_PROJECT_UNIQUE_ID";

    // Interval (in MilliSeconds)
    int MILLIS_INTERVAL = 5000;

    // Map Max and Medium Scales
    int MAP_MAX_SCALE = 9;
    int MAP_MEDIUM_SCALE = 3;

    // Debug TAG
    String TAG = "mwc_app";
}
