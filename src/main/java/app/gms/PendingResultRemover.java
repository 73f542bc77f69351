/*
 * PendingResultListener that removes each result it receives from owner.a, using that collection's
 * remove.
 */
package app.gms;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zaco;

public final class PendingResultRemover implements PendingResultListener {
    public final zaco owner;

    public PendingResultRemover(zaco owner) {
        this.owner = owner;
    }

    @Override
    public final void onResultRemoved(BasePendingResult<?> result) {
        owner.a.remove(result);
    }
}
