// Play-services stand-in: whether Play services can serve a client.
package com.google.android.gms.common.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;

public final class zaj {
    private final GoogleApiAvailability availability;

    public zaj(GoogleApiAvailability availability) {
        this.availability = availability;
    }

    public int zaa(Context context, Api.Client client) {
        // Asks every time here; the library caches each answer by the client's minimum APK
        // version.
        return client.requiresGooglePlayServices() ? availability.isGooglePlayServicesAvailable(context) : 0;
    }
}
