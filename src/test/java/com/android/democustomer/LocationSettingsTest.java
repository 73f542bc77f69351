/*
 * Checks what MainActivity does once its permission request is answered. grant launches the
 * activity, sets the shadow GPS provider on or off, answers request 124 with CAMERA granted, and
 * idles so the connection and the settings check can finish. The tests then vary the GPS state and
 * whether Play services are installed, and look at what the activity started.
 */
package com.android.democustomer;

import static com.android.democustomer.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.*;
import android.content.*;
import android.content.pm.*;
import android.location.*;
import android.provider.*;
import com.google.android.gms.common.*;
import com.google.android.gms.common.api.*;
import com.google.android.gms.location.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Granted permissions connect a GoogleApiClient through the app's connection classes and check the location settings. */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsTest {
    static MainActivity grant(boolean gps) {
        MainActivity activity = launch();
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        activity.onRequestPermissionsResult(124, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        return activity;
    }

    @Test
    public void gpsOffStartsTheLocationSettingsScreen() {
        install("com.google.android.gms");
        // With GPS off and Play services installed, the system location source settings screen is
        // expected, started for result with code 1.
        ShadowActivity.IntentForResult started = shadowOf(grant(false)).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.getAction());
    }

    @Test
    public void gpsOnStartsNothing() {
        install("com.google.android.gms");
        // With GPS on, no IntentSender request is expected.
        assertNull(shadowOf(grant(true)).getLastIntentSenderRequest());
    }

    @Test
    public void missingPlayServicesFailTheConnection() {
        // Without Play services, nothing is started even with GPS off.
        assertNull(shadowOf(grant(false)).getLastIntentSenderRequest());

        // A client built directly is expected to hit the same absence: its settings check reports
        // SERVICE_MISSING to the result callback after idle.
        GoogleApiClient client = new GoogleApiClient.Builder(launch()).addApi(LocationServices.API).build();
        client.connect();
        LocationSettingsResult[] result = new LocationSettingsResult[1];
        LocationServices.SettingsApi.checkLocationSettings(client, new LocationSettingsRequest.Builder().build())
                .setResultCallback(r -> result[0] = r);
        idle();
        assertEquals(ConnectionResult.SERVICE_MISSING, result[0].getStatus().getStatusCode());
    }
}
