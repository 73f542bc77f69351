// Stand-in for Google Play services (com.google.android.gms): the connected state of a GoogleApiClient.
package com.google.android.gms.common.api.internal;

public final class zaaa extends zaaw {
    public zaaa(zabe a) {
        super(a);
    }
}
