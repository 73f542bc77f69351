/*
 * Handler on the given looper that receives ResultDeliveryRunnable's messages. Code 0 carries a
 * PendingResult for owner.b, code 1 carries a RuntimeException that is rethrown on this looper's
 * thread, and any other code is ignored.
 */
package app.gms;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zacc;
import com.google.android.gms.common.api.internal.zacn;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.base.zas;

public final class TransformResultHandler extends zas {
    public final zacn owner;

    public TransformResultHandler(zacn owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            PendingResult pendingResult = (PendingResult) message.obj;
            // Inside owner.e's monitor, owner.b must be non-null. A null result becomes status 13
            // with a message, a zacc passes on its a field, and anything else goes to zaa.
            synchronized (owner.e) {
                Preconditions.checkNotNull(owner.b);
                if (pendingResult == null) {
                    owner.b.b(new Status(13, "Transform returned null"));
                } else if (pendingResult instanceof zacc) {
                    owner.b.b(((zacc) pendingResult).a);
                } else {
                    owner.b.zaa(pendingResult);
                }
            }
        } else if (i == 1) {
            final RuntimeException e = (RuntimeException) message.obj;
            // Rethrowing here raises the exception caught on the worker thread on the handler
            // thread instead.
            throw e;
        }
    }
}
