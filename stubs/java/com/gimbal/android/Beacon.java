// Stand-in for the Gimbal beacon SDK's Beacon (own code; the SDK itself can't be had here).
package com.gimbal.android;

/**
 * A beacon as the proximity service resolved it.
 */
public class Beacon {

    private final String identifier;

    public Beacon(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
