// Play-services stand-in: holds a GoogleApiClient's current state,
// its lock, its failed connections, and runs its state's tasks on the client's looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.gms.BaseTask;
import app.gms.CallbackTask;

public final class zabe {
    /** The client; {@code o} receives the connected callback. */
    public final zaar n, o;
    /** Failed connections, by API key. */
    public final Map<String, ConnectionResult> g = new HashMap<>();
    public final Lock lock = new ReentrantLock();
    public zaaw state;
    private final Handler handler;

    public zabe(zaar client) {
        n = o = client;
        handler = new Handler(client.getLooper());
    }

    public void b(BaseTask task) {
        handler.post(task);
    }

    public void connected() {
        zaaa connected = new zaaa(this);
        state = connected;
        b(new CallbackTask(connected, connected));
    }
}
