/*
 * Receives connection events. On connect it registers a WeakSignInCallbacks for the owner with
 * owner.k, and on failure it updates the owner between owner.b.lock() and unlock().
 */
package app.gms;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaaf;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionCallbacksImpl implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
        public final zaaf owner;

        public ConnectionCallbacksImpl(zaaf owner) {
            this.owner = owner;
        }

        @Override
        public final void onConnected(@Nullable Bundle bundle) {
            // Both owner.r and owner.k must be non-null here; checkNotNull throws otherwise.
            Preconditions.checkNotNull(owner.r);
            Preconditions.checkNotNull(owner.k).zaa(new WeakSignInCallbacks(owner));
        }

        @Override
        public final void onConnectionSuspended(int cause) {
        }

        @Override
        public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            // The lock is taken before owner.l is read and is released in finally, even if a call
            // throws.
            owner.b.lock();
            try {
                // A failure with no resolution skips owner.b(result) when owner.l is set, and runs
                // owner.h() and then owner.f() instead.
                if (owner.l && !connectionResult.hasResolution()) {
                    owner.h();
                    owner.f();
                } else {
                    owner.b(connectionResult);
                }
            } finally {
                owner.b.unlock();
            }
        }
    }
