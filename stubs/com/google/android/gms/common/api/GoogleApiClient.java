// Play-services stand-in: the client that connects the APIs of
// Play services; calls made before it has connected wait for the connection's outcome.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zacn;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public abstract class GoogleApiClient {
    public final Context context;
    public final Set<zacn> transforms = ConcurrentHashMap.newKeySet();
    private final List<Consumer<ConnectionResult>> waiting = new ArrayList<>();
    private ConnectionResult outcome;

    protected GoogleApiClient(Context context) {
        this.context = context;
    }

    public abstract void connect();

    /** Runs the call with the connection's outcome, now or once it is known. */
    public void execute(Consumer<ConnectionResult> call) {
        // Takes a callback for the outcome here, which runs on a failed connection too; the
        // library's execute takes an API call and queues it until the client is connected.
        if (outcome != null) call.accept(outcome);
        else waiting.add(call);
    }

    protected void finish(ConnectionResult result) {
        outcome = result;
        for (Consumer<ConnectionResult> call : waiting) call.accept(result);
        waiting.clear();
    }

    /** Forgets a result transform that has delivered. */
    public void zab(zacn transform) {
        transforms.remove(transform);
    }

    public static final class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new zaar(context, apis);
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
