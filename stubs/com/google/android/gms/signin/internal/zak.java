// Play-services stand-in: the answer of a sign-in.
package com.google.android.gms.signin.internal;

import android.accounts.Account;

import com.google.android.gms.common.ConnectionResult;

public final class zak {
    public final ConnectionResult connectionResult;
    public final Account account;

    public zak(ConnectionResult connectionResult, Account account) {
        this.connectionResult = connectionResult;
        this.account = account;
    }
}
