/*
 * Worker-thread step that applies owner.a.onSuccess to a result and sends the outcome to owner.h.
 * A returned PendingResult goes as message 0, and a thrown RuntimeException as message 1, the two
 * codes TransformResultHandler reads.
 */
package app.gms;

import android.os.Handler;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zacn;
import com.google.android.gms.common.internal.Preconditions;

public final class ResultDeliveryRunnable implements Runnable {
    public final zacn owner;
    public final Result result;

    public ResultDeliveryRunnable(zacn owner, Result result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    @WorkerThread
    public final void run() {
        try {
            // BasePendingResult.p is TRUE only around the onSuccess call and is set back to FALSE
            // in finally, whatever happens.
            BasePendingResult.p.set(Boolean.TRUE);
            // A null owner.a makes checkNotNull throw inside the try, so it is sent as message 1.
            PendingResult pendingResult = Preconditions.checkNotNull(owner.a).onSuccess(result);
            Handler handler = owner.h;
            handler.sendMessage(handler.obtainMessage(0, pendingResult));
        } catch (RuntimeException e) {
            Handler handler2 = owner.h;
            handler2.sendMessage(handler2.obtainMessage(1, e));
        } finally {
            BasePendingResult.p.set(Boolean.FALSE);
            // finally always passes the result to zacn.a, then calls zab on the client from
            // owner.g if that client still exists.
            zacn.a(result);
            GoogleApiClient googleApiClient = owner.g.get();
            if (googleApiClient != null) {
                googleApiClient.zab(owner);
            }
        }
    }
}
