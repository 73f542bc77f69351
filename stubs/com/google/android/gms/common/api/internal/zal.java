// Play-services stand-in: resolves a client's connection error
// from an activity; a cancelled resolution leaves the error unresolved.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class zal implements DialogInterface.OnCancelListener {
    /** Whether the activity is started. */
    public volatile boolean zaa;
    public final LifecycleFragment mLifecycleFragment;
    public final GoogleApiAvailability zac;
    /** The error that could not be resolved. */
    public ConnectionResult unresolved;

    public zal(LifecycleFragment fragment, GoogleApiAvailability availability) {
        this.mLifecycleFragment = fragment;
        this.zac = availability;
    }

    public Activity getActivity() {
        return mLifecycleFragment.getLifecycleActivity();
    }

    /** The error is resolved. */
    public void zab() {
        unresolved = null;
    }

    /** The error stays unresolved. */
    public void zaa(ConnectionResult result, int clientId) {
        unresolved = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        zaa(new ConnectionResult(13), -1);
    }
}
