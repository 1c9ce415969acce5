// Stand-in for the Gimbal beacon SDK's BeaconSighting (own code; the SDK itself can't be had here).
package com.gimbal.android;

/**
 * One sighting of a beacon.
 */
public class BeaconSighting {

    private final Beacon beacon;

    public BeaconSighting(Beacon beacon) {
        this.beacon = beacon;
    }

    public Beacon getBeacon() {
        return beacon;
    }
}
