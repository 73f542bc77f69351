// Play-services stand-in: reads a measurement flag.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.measurement.internal.zzea;

public final class zzlc {
    public static long zzm() {
        return zzea.zza.get();
    }
}
