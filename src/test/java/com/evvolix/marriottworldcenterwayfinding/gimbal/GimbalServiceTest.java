/*
 * Checks that a created GimbalService carries a Radio report into GimbalModel and to a separate
 * BeaconManager listener, and that after the service is destroyed a later report leaves the
 * model's beacon as it was.
 */
package com.evvolix.marriottworldcenterwayfinding.gimbal;

import com.evvolix.marriottworldcenterwayfinding.Venue;
import com.gimbal.android.BeaconManager;
import com.ralrelix.proximity.core.sighting.Radio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GimbalServiceTest {

    /** A reported transmitter goes through e$1 and e$2 (one sighting each) into GimbalModel while the service runs. */
    @Test
    public void reportedBeaconReachesModelUntilServiceIsDestroyed() throws Exception {
        // Venue.setUp clears the model's sighting, so a LOBBY-01 left by an earlier test cannot
        // satisfy the first assertion.
        Venue.setUp();
        ServiceController<GimbalService> service = Robolectric.buildService(GimbalService.class).create();
        BeaconManager watcher = new BeaconManager();
        final List<String> sightings = new ArrayList<>();
        watcher.addListener(s -> sightings.add(s.getBeacon().getIdentifier()));
        watcher.startListening();
        try {
            Radio.report("LOBBY-01");
            assertEquals("LOBBY-01", GimbalModel.getInstance().getBeaconId());
            assertEquals(2, sightings.size());
            // Once the service is destroyed, BALLROOM-01 must not replace LOBBY-01; this shows the
            // service has stopped feeding the model.
            service.destroy();
            Radio.report("BALLROOM-01");
            assertEquals("LOBBY-01", GimbalModel.getInstance().getBeaconId());
        } finally {
            // The watcher is stopped in finally, so this also happens when an assertion above
            // fails.
            watcher.stopListening();
        }
    }
}
