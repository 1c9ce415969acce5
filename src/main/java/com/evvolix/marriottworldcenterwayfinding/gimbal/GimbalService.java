package com.evvolix.marriottworldcenterwayfinding.gimbal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gimbal.android.BeaconEventListener;
import com.gimbal.android.BeaconManager;
import com.gimbal.android.BeaconSighting;
import com.gimbal.android.Gimbal;
import com.evvolix.marriottworldcenterwayfinding.AppConfig;

/**
 * Started by App: hands the API key to the Gimbal SDK and, while it runs, stores every beacon
 * sighting in GimbalModel.
 */
public class GimbalService extends Service implements AppConfig {

    private BeaconManager beaconManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The key must be set before the beacon manager starts listening.
        Gimbal.setApiKey(getApplication(), GIMBAL_API_KEY);

        beaconManager = new BeaconManager();
        beaconManager.addListener(new BeaconEventListener() {
            @Override
            public void onBeaconSighting(BeaconSighting sighting) {
                GimbalModel.getInstance().setBeaconSighting(sighting);
            }
        });
        beaconManager.startListening();
    }

    @Override
    public void onDestroy() {
        beaconManager.stopListening();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
