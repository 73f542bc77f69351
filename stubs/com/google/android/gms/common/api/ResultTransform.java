// Play-services stand-in: turns a result into the next call; the
// app that uses Play services writes it.
package com.google.android.gms.common.api;

/**
 * The library's ResultTransform also has onFailure and createFailedResult.
 */
public abstract class ResultTransform<R extends Result, S extends Result> {
    public abstract PendingResult<S> onSuccess(R result);
}
