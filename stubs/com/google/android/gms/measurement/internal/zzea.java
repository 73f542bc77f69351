// Play-services stand-in: the measurement flags.
package com.google.android.gms.measurement.internal;

public final class zzea {
    public static final zzdz<Long> zza = new zzdz<>(0L);
}
