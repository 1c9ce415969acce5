// Stand-in for the Gimbal beacon SDK's BeaconEventListener (own code; the SDK itself can't be had here).
package com.gimbal.android;

/**
 * Told of each beacon sighting by the BeaconManager it is added to.
 */
public interface BeaconEventListener {

    void onBeaconSighting(BeaconSighting sighting);
}
