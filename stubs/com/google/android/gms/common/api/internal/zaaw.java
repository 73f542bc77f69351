// Play-services stand-in: a state of a GoogleApiClient.
package com.google.android.gms.common.api.internal;

public abstract class zaaw {
    public final zabe a;

    protected zaaw(zabe a) {
        this.a = a;
    }
}
