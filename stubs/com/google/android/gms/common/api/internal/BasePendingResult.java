// Play-services stand-in: a PendingResult that is set once and
// delivered to its callback on the main looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public class BasePendingResult<R extends Result> implements PendingResult<R> {
    /** Set while a result transform runs on this thread. */
    public static final ThreadLocal<Boolean> p = ThreadLocal.withInitial(() -> Boolean.FALSE);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private R result;
    private ResultCallback<? super R> callback;

    /**
     * Setting a result again replaces it here; the library's BasePendingResult rejects a second
     * result.
     */
    public synchronized void setResult(R result) {
        this.result = result;
        deliver();
    }

    @Override
    public synchronized void setResultCallback(ResultCallback<? super R> callback) {
        this.callback = callback;
        deliver();
    }

    private void deliver() {
        if (result != null && callback != null) {
            R delivered = result;
            ResultCallback<? super R> receiver = callback;
            callback = null;
            handler.post(() -> receiver.onResult(delivered));
        }
    }
}
