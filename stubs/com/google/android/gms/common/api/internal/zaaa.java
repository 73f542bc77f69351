// Play-services stand-in: the connected state of a GoogleApiClient.
package com.google.android.gms.common.api.internal;

public final class zaaa extends zaaw {
    public zaaa(zabe a) {
        super(a);
    }
}
