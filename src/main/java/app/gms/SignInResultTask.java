/*
 * Runs as a BaseTask under state.a.lock and passes a zak's ConnectionResult to a zaaf. On success
 * it stores the zak's account in o and then calls h and f; on failure it goes through
 * ConnectionCallbacksImpl.onConnectionFailed.
 */
package app.gms;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaf;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.signin.internal.zak;

import javax.annotation.concurrent.GuardedBy;

/** Hands a sign-in answer to the connecting state that asked for it. */
public final class SignInResultTask extends BaseTask {
    public final zaaf owner;
    public final zak response;

    public SignInResultTask(zaaw state, zaaf owner, zak response) {
        super(state);
        this.owner = owner;
        this.response = response;
    }

    @Override
    @GuardedBy("mLock")
    public final void execute() {
        // When owner.d(0) is false, neither o nor any callback is touched.
        if (!owner.d(0)) {
            return;
        }
        ConnectionResult result = response.connectionResult;
        if (result.isSuccess()) {
            owner.o = response.account;
            owner.h();
            owner.f();
        } else {
            new ConnectionCallbacksImpl(owner).onConnectionFailed(result);
        }
    }
}
