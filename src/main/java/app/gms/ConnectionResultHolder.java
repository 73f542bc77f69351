/*
 * Immutable pair of a ConnectionResult and an int code, which ErrorResolutionRunnable passes on to
 * GoogleApiActivity or to owner.zaa.
 */
package app.gms;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionResultHolder {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionResultHolder(ConnectionResult connectionResult, int errorCode) {
        // A null result throws at once; errorCode is not checked.
        Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}
