// Play-services stand-in: the connecting state of a GoogleApiClient.
// It counts its clients' reports, waits for the sign-in where the settings ask for one, then loads the
// scopes and brings the client to connected; any failure ends the connection.
package com.google.android.gms.common.api.internal;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.zae;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import app.gms.ClientConnector;
import app.gms.ConnectionCallbacksImpl;
import app.gms.ConnectionProgressCallback;
import app.gms.ErrorNotificationCanceller;
import app.gms.ScopeLoadingTask;

public final class zaaf extends zaaw {
    public final Lock b;
    public final Context c;
    public final GoogleApiAvailability d = new GoogleApiAvailability();
    /** The sign-in client, where the settings ask for a sign-in. */
    public final zae k;
    /** l: the connection goes on when the sign-in fails; m: the sign-in is still to come. */
    public boolean l, m;
    /** The signed-in account. */
    public Account o;
    public final ClientSettings r;
    private final Map<Api<?>, Api.Client> clients;
    private int step, remaining;
    private ConnectionResult failure;

    public zaaf(zabe a, Context c, Map<Api<?>, Api.Client> clients, ClientSettings r, zae k) {
        super(a);
        this.b = a.lock;
        this.c = c;
        this.clients = clients;
        this.r = r;
        this.k = k;
        m = k != null;
        l = r == null || r.getRequiredScopes().isEmpty();
        if (k != null) k.callbacks = new ConnectionCallbacksImpl(this);
    }

    public void begin() {
        Map<Api.Client, ConnectionProgressCallback> callbacks = new HashMap<>();
        clients.forEach((api, client) -> callbacks.put(client, new ConnectionProgressCallback(this, api, false)));
        remaining = callbacks.size();
        new ClientConnector(this, callbacks).run();
    }

    /** Whether the connection is still at this step (0: connecting). */
    public boolean d(int step) {
        return this.step == step;
    }

    /** Records a client's failed connection. */
    public void c(ConnectionResult result, Api<?> api, boolean allowResolution) {
        a.g.put(api.zac(), result);
        if (failure == null) failure = result;
    }

    /** Counts a client's report: true once all have reported and none failed. */
    public boolean e() {
        if (--remaining > 0) return false;
        if (failure != null) {
            b(failure);
            return false;
        }
        return true;
    }

    /** Goes on to connected once the clients have reported and no sign-in is to come. */
    public void f() {
        if (step != 0 || remaining > 0 || m) return;
        step = 1;
        new ScopeLoadingTask(this, new ArrayList<>(clients.values())).run();
        new ErrorNotificationCanceller(this).run();
        a.connected();
    }

    /** Stops waiting for the sign-in. */
    public void h() {
        m = false;
    }

    /** Ends the connection with this failure. */
    public void b(ConnectionResult result) {
        step = 1;
        a.state = null;
        a.n.failed(result);
    }

    /** The sign-in failed with this result. */
    public void zaa(ConnectionResult result) {
        new ConnectionCallbacksImpl(this).onConnectionFailed(result);
    }
}
