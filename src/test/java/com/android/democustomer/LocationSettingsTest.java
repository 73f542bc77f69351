package com.android.democustomer;

import static com.android.democustomer.MainActivityTest.idle;
import static com.android.democustomer.MainActivityTest.install;
import static com.android.democustomer.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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
        ShadowActivity.IntentForResult started = shadowOf(grant(false)).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.getAction());
    }

    @Test
    public void gpsOnStartsNothing() {
        install("com.google.android.gms");
        assertNull(shadowOf(grant(true)).getLastIntentSenderRequest());
    }

    @Test
    public void missingPlayServicesFailTheConnection() {
        assertNull(shadowOf(grant(false)).getLastIntentSenderRequest());

        GoogleApiClient client = new GoogleApiClient.Builder(launch()).addApi(LocationServices.API).build();
        client.connect();
        LocationSettingsResult[] result = new LocationSettingsResult[1];
        LocationServices.SettingsApi.checkLocationSettings(client, new LocationSettingsRequest.Builder().build())
                .setResultCallback(r -> result[0] = r);
        idle();
        assertEquals(ConnectionResult.SERVICE_MISSING, result[0].getStatus().getStatusCode());
    }
}
