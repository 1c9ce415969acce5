package com.evvolix.marriottworldcenterwayfinding.gimbal;

import com.gimbal.android.BeaconSighting;

/**
 * Holds the latest beacon sighting that GimbalService received; null until the first one.
 */
public class GimbalModel {
    private static GimbalModel gimbalModel = null;

    private BeaconSighting beaconSighting = null;

    /**
     * Lazily creates one shared instance on first call.
     */
    public static GimbalModel getInstance() {
        if (gimbalModel == null)
            gimbalModel = new GimbalModel();
        return gimbalModel;
    }

    public BeaconSighting getBeaconSighting() {
        return beaconSighting;
    }

    public void setBeaconSighting(BeaconSighting beaconSighting) {
        this.beaconSighting = beaconSighting;
    }

    /**
     * The identifier of the latest sighting's beacon; call it only once a sighting exists.
     */
    public String getBeaconId() {
        return beaconSighting.getBeacon().getIdentifier();
    }
}
