/*
 * Callback interface through which a BasePendingResult is handed back; PendingResultRemover
 * implements it.
 */
package app.gms;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface PendingResultListener {
    /**
     * Receives a pending result handed back for processing.
     * @param basePendingResult Pending Result instance to be processed.
     */
    void onResultRemoved(BasePendingResult<?> basePendingResult);
}
