/*
 * Sign-in callback invoked on a binder thread. It holds the owner weakly and, while the owner
 * still exists, wraps the zak result in a SignInResultTask passed to owner.a.b, without touching
 * owner state itself.
 */
package app.gms;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.api.internal.zaaf;
import com.google.android.gms.signin.internal.zab;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class WeakSignInCallbacks extends zab {
    public final WeakReference<zaaf> ownerRef;

    public WeakSignInCallbacks(zaaf owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    @BinderThread
    public final void zaa(zak zak) {
        zaaf owner = this.ownerRef.get();
        // Once the owner is collected, the result is dropped without notice.
        if (owner == null) {
            return;
        }
        owner.a.b(new SignInResultTask(owner, owner, zak));
    }
}
