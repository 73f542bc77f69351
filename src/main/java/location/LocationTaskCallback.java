/*
 * onResult completes the wrapped TaskCompletionSource: a successful Status gives a null result,
 * and any other Status becomes an ApiException built from it. A second call throws, because a
 * source can complete only once.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task with the location service's answer to a call; a failed status fails it. */
public final class LocationTaskCallback {
    public final TaskCompletionSource completionSource;

    public LocationTaskCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public void onResult(Status status) {
        if (status.isSuccess()) {
            completionSource.setResult(null);
        } else {
            completionSource.setException(new ApiException(status));
        }
    }
}
