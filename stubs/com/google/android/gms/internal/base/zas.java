// Play-services stand-in: Play services' Handler.
package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

public class zas extends Handler {
    public zas(Looper looper) {
        super(looper);
    }
}
