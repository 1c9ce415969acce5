// Stand-in for the beacon SDK's internal resolve request (own code; the SDK itself can't be had here).
package com.ralrelix.proximity.core.service.protocol;

import java.util.List;

/**
 * Asks the proximity service which beacons the given transmitters are.
 */
public class ResolveTransmittersRequest {

    private final List<String> transmitterIdentifiers;

    public ResolveTransmittersRequest(List<String> transmitterIdentifiers) {
        this.transmitterIdentifiers = transmitterIdentifiers;
    }

    public List<String> getTransmitterIdentifiers() {
        return transmitterIdentifiers;
    }
}
