/*
 * BaseTask that, when executed, reports a ConnectionResult with code 16 and no resolution to the
 * given progress callbacks.
 */
package app.gms;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.internal.BaseGmsClient;

import javax.annotation.concurrent.GuardedBy;

public final class ConnectionReportTask extends BaseTask {
    public final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

    public ConnectionReportTask(zaaw owner, BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        super(owner);
        this.callbacks = callbacks;
    }

    @Override
    @GuardedBy("mLock")
    public final void execute() {
        // ClientConnector posts this task for clients whose own check failed, so their callback
        // sees a failure in place of a connect.
        callbacks.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
