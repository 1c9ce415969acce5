// Stand-in for the beacon SDK's sighting component (own code; the SDK itself can't be had here).
// e$1 and e$2 beside it are the SDK's own classes.
package com.ralrelix.proximity.core.sighting.b;

import android.util.Log;

import com.gimbal.android.Beacon;
import com.gimbal.android.BeaconEventListener;
import com.gimbal.android.BeaconSighting;
import com.ralrelix.proximity.core.service.ProximityService;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersRequest;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersResponse;
import com.ralrelix.proximity.core.sighting.Radio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Resolves each transmitter the radio reports through the proximity service f (f.a, then through
 * e$1 f.b, then e$2) and hands every resolved beacon to the listeners as a sighting. This class
 * must hold no anonymous or local class: javac would name it e$1, the SDK's class.
 */
public final class e {

    final ProximityService f = new ProximityService();
    private final List<BeaconEventListener> listeners = new ArrayList<>();

    public void addListener(BeaconEventListener listener) {
        listeners.add(listener);
    }

    public void start() {
        Radio.listen(this);
    }

    public void stop() {
        Radio.ignore(this);
    }

    public void onTransmitter(String transmitterIdentifier) {
        ResolveTransmittersRequest request = new ResolveTransmittersRequest(Collections.singletonList(transmitterIdentifier));
        f.a(request, new e$1(this, request));
    }

    void a(ResolveTransmittersResponse response) {
        for (String beaconIdentifier : response.getBeaconIdentifiers()) {
            BeaconSighting sighting = new BeaconSighting(new Beacon(beaconIdentifier));
            for (BeaconEventListener listener : listeners) {
                listener.onBeaconSighting(sighting);
            }
        }
    }

    static void access$2300(e outer, int errorCode, String message) {
        Log.w("Gimbal", "Resolving transmitters failed: " + errorCode + " " + message);
    }
}
