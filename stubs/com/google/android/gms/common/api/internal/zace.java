// Play-services stand-in: the sign-in of a connecting client.
package com.google.android.gms.common.api.internal;

public final class zace {
    public final zaaf g;

    public zace(zaaf g) {
        this.g = g;
    }
}
