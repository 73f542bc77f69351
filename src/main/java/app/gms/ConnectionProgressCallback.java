/*
 * Progress callback for one API, which ClientConnector passes to connect() and whose
 * allowResolution it reads to sort clients. It holds the owner weakly. It forwards a failed
 * binding result, with its api and allowResolution, to owner.c, all between owner.b.lock() and
 * unlock().
 */
package app.gms;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaaf;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;

public final class ConnectionProgressCallback implements BaseGmsClient.ConnectionProgressReportCallbacks {
    /**
     * The reference is weak, so a pending callback never keeps the owner alive; once the owner is
     * collected, reports are dropped.
     */
    public final WeakReference<zaaf> ownerRef;
    public final Api<?> api;
    /**
     * If this is false and the client requires Play services, ClientConnector makes the client
     * pass its own check.
     */
    public final boolean allowResolution;

    public ConnectionProgressCallback(zaaf owner, Api<?> api, boolean allowResolution) {
        this.ownerRef = new WeakReference<>(owner);
        this.api = api;
        this.allowResolution = allowResolution;
    }

    @Override
    public final void onReportServiceBinding(@NonNull ConnectionResult result) {
        zaaf owner = this.ownerRef.get();
        if (owner == null) {
            return;
        }
        // Must run on the looper of owner.a.n; checkState throws otherwise.
        Preconditions.checkState(Looper.myLooper() == owner.a.n.getLooper(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        owner.b.lock();
        try {
            // A false owner.d(0) ends the call early, and finally still unlocks.
            if (!owner.d(0)) {
                return;
            }
            if (!result.isSuccess()) {
                owner.c(result, api, allowResolution);
            }
            // This check also runs after a successful result, so owner.f() can follow any report.
            if (owner.e()) {
                owner.f();
            }
        } finally {
            owner.b.unlock();
        }
    }
}
