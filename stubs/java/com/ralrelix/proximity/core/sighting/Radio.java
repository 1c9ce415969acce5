// Stand-in for the device's beacon radio (own code): whoever drives it says which transmitter it
// picked up.
package com.ralrelix.proximity.core.sighting;

import com.ralrelix.proximity.core.sighting.b.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each reported transmitter identifier to every listening sighting component, on the
 * caller's thread.
 */
public final class Radio {

    private static final List<e> receivers = new CopyOnWriteArrayList<>();

    private Radio() {
    }

    public static void listen(e receiver) {
        receivers.add(receiver);
    }

    public static void ignore(e receiver) {
        receivers.remove(receiver);
    }

    public static void report(String transmitterIdentifier) {
        for (e receiver : receivers) {
            receiver.onTransmitter(transmitterIdentifier);
        }
    }
}
