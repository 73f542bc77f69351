// Play-services stand-in: the results that are not consumed yet.
package com.google.android.gms.common.api.internal;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class zaco {
    public final Set<BasePendingResult<?>> a = ConcurrentHashMap.newKeySet();
}
