// Play-services stand-in: one step of a chain of result transforms.
// The result that it follows is transformed on a worker thread; the transform's PendingResult, or its
// failure, goes to the next step through the handler.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultTransform;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.gms.ResultDeliveryRunnable;
import app.gms.TransformResultHandler;

public final class zacn implements ResultCallback<Result> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    public final ResultTransform a;
    public final zacn b;
    public final Object e = new Object();
    public final WeakReference<GoogleApiClient> g;
    public final Handler h;
    /** The failure that reached this step. */
    public Status failure;

    public zacn(ResultTransform a, zacn b, GoogleApiClient client, Looper looper) {
        this.a = a;
        this.b = b;
        this.g = new WeakReference<>(client);
        this.h = new TransformResultHandler(this, looper);
        client.transforms.add(this);
    }

    /** Results here hold nothing to release. */
    public static void a(Result result) {
    }

    /** Follows this pending result. */
    public void zaa(PendingResult pendingResult) {
        pendingResult.setResultCallback(this);
    }

    public void b(Status status) {
        synchronized (e) {
            failure = status;
            if (b != null) b.b(status);
        }
    }

    @Override
    public void onResult(Result result) {
        WORKER.execute(new ResultDeliveryRunnable(this, result));
    }
}
