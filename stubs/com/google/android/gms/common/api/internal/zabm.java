// Play-services stand-in: called once Play services have been updated.
package com.google.android.gms.common.api.internal;

public abstract class zabm {
    public abstract void zaa();
}
