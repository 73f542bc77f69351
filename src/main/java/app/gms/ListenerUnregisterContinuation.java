/*
 * Continuation that turns a false Boolean task result into an ApiException with status 13 and the
 * message "listener already unregistered"; a true result yields null.
 */
package app.gms;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ListenerUnregisterContinuation implements Continuation {
    public ListenerUnregisterContinuation() {}

    @Override
    public final Object then(@NonNull Task task) throws Exception {
        // getResult is called directly, so the exception of a failed task propagates from here.
        if (!(Boolean) task.getResult()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
