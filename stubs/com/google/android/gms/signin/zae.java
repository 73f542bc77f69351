// Play-services stand-in, a sign-in service that is not rebuilt:
// the sign-in connects at once and signs in with the device's first Google account, if any.
package com.google.android.gms.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.signin.internal.zab;
import com.google.android.gms.signin.internal.zak;

public final class zae {
    public GoogleApiClient.ConnectionCallbacks callbacks;
    private final Context context;

    public zae(Context context) {
        this.context = context;
    }

    /** Connects the sign-in. */
    public void zab() {
        callbacks.onConnected(null);
    }

    /** Signs in. */
    public void zaa(zab signInCallbacks) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        signInCallbacks.zaa(accounts.length > 0
                ? new zak(new ConnectionResult(ConnectionResult.SUCCESS), accounts[0])
                : new zak(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null));
    }
}
