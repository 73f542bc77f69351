/*
 * Runnable that hands a fresh SIGN_IN_REQUIRED ConnectionResult to owner.g.zaa each time it runs;
 * it keeps no state besides the owner.
 */
package app.gms;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zace;

public final class ConnectionFailureRunnable implements Runnable {
    public final zace owner;

    /**
     * Creates a new runnable.
     *
     * @param owner Callback target.
     */
    public ConnectionFailureRunnable(zace owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.g.zaa(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
    }
}
