// Stand-in for the beacon SDK's internal resolve response (own code; the SDK itself can't be had here).
package com.ralrelix.proximity.core.service.protocol;

import java.util.List;

/**
 * The identifiers of the beacons that the requested transmitters resolved to.
 */
public class ResolveTransmittersResponse {

    private final List<String> beaconIdentifiers;

    public ResolveTransmittersResponse(List<String> beaconIdentifiers) {
        this.beaconIdentifiers = beaconIdentifiers;
    }

    public List<String> getBeaconIdentifiers() {
        return beaconIdentifiers;
    }
}
