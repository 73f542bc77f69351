/*
 * BaseTask that carries the failed ConnectionResult from ClientConnector and, when executed,
 * passes it to the connector owner's b method.
 */
package app.gms;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionResultTask extends BaseTask {
    public final ConnectionResult result;
    /**
     * Only outer.owner is used here; the zaaw given to super arrives as a separate argument.
     */
    public final ClientConnector outer;

    public ConnectionResultTask(ClientConnector outer, zaaw owner, ConnectionResult result) {
        super(owner);
        this.outer = outer;
        this.result = result;
    }

    @Override
    @GuardedBy("mLock")
    public final void execute() {
        outer.owner.b(result);
    }
}
