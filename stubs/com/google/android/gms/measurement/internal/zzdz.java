// Play-services stand-in: a measurement flag with its value.
package com.google.android.gms.measurement.internal;

public final class zzdz<V> {
    private final V value;

    public zzdz(V value) {
        this.value = value;
    }

    public V get() {
        return value;
    }
}
