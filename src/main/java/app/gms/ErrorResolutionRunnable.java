/*
 * Runs on the main thread to act on a stored ConnectionResult for owner. It tries, in order, the
 * result's own resolution, an error resolution intent from owner.zac, a dialog for error code 18,
 * and otherwise passes the result back to owner.zaa.
 */
package app.gms;

import android.app.Dialog;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.zal;
import com.google.android.gms.common.internal.Preconditions;

public final class ErrorResolutionRunnable implements Runnable {
    public final ConnectionResultHolder result;
    public final zal owner;

    public ErrorResolutionRunnable(zal owner, ConnectionResultHolder result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    @MainThread
    public final void run() {
        // Nothing happens while owner.zaa is false.
        if (!owner.zaa) {
            return;
        }
        ConnectionResult connectionResult = this.result.connectionResult;
        // A resolution PendingIntent comes first: it is started through GoogleApiActivity with
        // request code 1 and the holder's errorCode.
        if (connectionResult.hasResolution()) {
            owner.mLifecycleFragment.startActivityForResult(GoogleApiActivity.zaa(owner.getActivity(), Preconditions.checkNotNull(connectionResult.getResolution()), result.errorCode, false), 1);
        } else if (owner.zac.getErrorResolutionIntent(this.owner.getActivity(),
                connectionResult.getErrorCode(), null) != null) {
            // Reached only when owner.zac finds an intent for this error code; request code 2 and
            // the owner are passed on.
            owner.zac.zaa(owner.getActivity(), owner.mLifecycleFragment, connectionResult.
                    getErrorCode(), 2, owner);
        } else if (connectionResult.getErrorCode() == 18) {
            // The dialog is dismissed by a DialogDismissTask, which is registered with the
            // application context rather than the activity.
            final Dialog dialog = GoogleApiAvailability.zaa(this.owner.getActivity(), this.owner);
            this.owner.zac.zaa(this.owner.getActivity().getApplicationContext(), new DialogDismissTask(this, dialog));
        } else {
            this.owner.zaa(connectionResult, this.result.errorCode);
        }
    }
}
