// Play-services stand-in: receives the answer of a sign-in.
package com.google.android.gms.signin.internal;

public abstract class zab {
    public abstract void zaa(zak response);
}
