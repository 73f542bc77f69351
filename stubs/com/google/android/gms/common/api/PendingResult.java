// Play-services stand-in: a result that arrives later.
package com.google.android.gms.common.api;

public interface PendingResult<R extends Result> {
    /**
     * The library's PendingResult also has await, cancel and isCanceled.
     */
    void setResultCallback(ResultCallback<? super R> callback);
}
