// Play-services stand-in: an API and the client that serves it.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Set;
import java.util.function.Function;

public final class Api<O> {
    private final String name;
    private final Function<Context, Client> builder;

    public Api(String name, Function<Context, Client> builder) {
        this.name = name;
        this.builder = builder;
    }

    public Client build(Context context) {
        return builder.apply(context);
    }

    /** The key under which the client's state is kept. */
    public String zac() {
        return name;
    }

    /**
     * The library's Api.Client also has disconnect, isConnected and many other methods.
     */
    public interface Client {
        boolean requiresGooglePlayServices();

        void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void getRemoteService(Account account, Set<Scope> scopes);
    }
}
