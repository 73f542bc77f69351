// Play-services stand-in: checks the location settings against the
// device's LocationManager once the client has connected. A high-accuracy request needs GPS, others GPS
// or the network; when they are off, the resolution opens the location settings screen.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SettingsApi {
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        BasePendingResult<LocationSettingsResult> result = new BasePendingResult<>();
        client.execute(connection -> result.setResult(new LocationSettingsResult(connection.isSuccess()
                ? check(client.context, request)
                : new Status(connection.getErrorCode(), "The client could not connect"))));
        return result;
    }

    /**
     * request.alwaysShow is never read here, whereas Play services uses it to show its settings
     * dialog without the option to decline.
     */
    private static Status check(Context context, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean highAccuracy = false;
        for (LocationRequest locationRequest : request.requests) {
            highAccuracy |= locationRequest.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || !highAccuracy && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return new Status(0);
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location settings need a change", resolution);
    }
}
