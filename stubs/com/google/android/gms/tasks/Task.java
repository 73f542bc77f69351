// Play-services stand-in: the outcome of an asynchronous call; its
// listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return listen(() -> listener.onComplete(this));
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return listen(() -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // A failed task throws IllegalStateException here, whereas Play services' Task.getResult
        // throws RuntimeExecutionException wrapping the failure.
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    private synchronized Task<T> listen(Runnable listener) {
        if (complete) main.post(listener);
        else listeners.add(listener);
        return this;
    }

    synchronized void complete(T result, Exception exception) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
        this.exception = exception;
        listeners.forEach(main::post);
        listeners.clear();
    }
}
