// Play-services stand-in: the client of the location service.
// It binds on the client's looper; its calls answer with a Status once it is connected.
package com.google.android.gms.internal.location;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Set;

import location.LocationTaskCallback;

public final class zzaz implements Api.Client {
    private final Handler handler;
    private boolean connected;

    public zzaz(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        handler.post(() -> callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS)));
    }

    @Override
    public void getRemoteService(Account account, Set<Scope> scopes) {
        connected = true;
    }

    /** A call to the location service. */
    public void zzK(LocationTaskCallback callback) {
        callback.onResult(connected ? new Status(0) : new Status(17, "API not connected"));
    }
}
