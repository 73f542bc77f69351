// Play-services stand-in: the GoogleApiClient that connects its
// APIs' clients through the connecting state.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class zaar extends GoogleApiClient {
    /** The scopes that the connected clients were given. */
    public Set<Scope> p = Collections.emptySet();
    private final List<Api<?>> apis;
    private final zabe holder = new zabe(this);

    public zaar(Context context, List<Api<?>> apis) {
        super(context);
        this.apis = apis;
    }

    public Looper getLooper() {
        return context.getMainLooper();
    }

    @Override
    public void connect() {
        // Clients are built afresh on every connect here; the library builds them once, when the
        // GoogleApiClient is built.
        Map<Api<?>, Api.Client> clients = new HashMap<>();
        for (Api<?> api : apis) clients.put(api, api.build(context));
        zaaf connecting = new zaaf(holder, context, clients, null, null);
        holder.state = connecting;
        connecting.begin();
    }

    /** The connected callback. */
    public void zaa(Bundle connectionHint) {
        finish(new ConnectionResult(ConnectionResult.SUCCESS));
    }

    public void failed(ConnectionResult result) {
        finish(result);
    }
}
