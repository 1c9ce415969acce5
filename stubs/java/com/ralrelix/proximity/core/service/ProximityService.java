// Stand-in for the beacon SDK's proximity service and the server behind it (own code; the SDK and
// its server can't be had here).
package com.ralrelix.proximity.core.service;

import com.ralrelix.proximity.a_2;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersRequest;
import com.ralrelix.proximity.core.service.protocol.ResolveTransmittersResponse;

import java.util.ArrayList;

/**
 * Resolves transmitters to beacons: each transmitter asked about is the beacon with its
 * identifier. The SDK makes two resolve calls per request, a and then b (e$1 chains them); this
 * stand-in answers both alike, at once. Without an API key every call answers with an error.
 */
public class ProximityService {

    private static String apiKey = null;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void a(ResolveTransmittersRequest request, a_2 callback) {
        resolve(request, callback);
    }

    public void b(ResolveTransmittersRequest request, a_2 callback) {
        resolve(request, callback);
    }

    private void resolve(ResolveTransmittersRequest request, a_2 callback) {
        if (apiKey == null) {
            callback.a(401, "No API key set");
            return;
        }
        callback.a(new ResolveTransmittersResponse(new ArrayList<>(request.getTransmitterIdentifiers())));
    }
}
