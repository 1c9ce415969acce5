// Stand-in for the Gimbal beacon SDK's BeaconManager (own code; the SDK itself can't be had here).
package com.gimbal.android;

import com.ralrelix.proximity.core.sighting.b.e;

/**
 * While listening, every transmitter the radio reports is resolved into a beacon sighting and
 * handed to the added listeners.
 */
public class BeaconManager {

    private final e sightings = new e();

    public void addListener(BeaconEventListener listener) {
        sightings.addListener(listener);
    }

    public void startListening() {
        sightings.start();
    }

    public void stopListening() {
        sightings.stop();
    }
}
