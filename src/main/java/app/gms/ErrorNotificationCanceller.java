/*
 * Runnable that calls cancelAvailabilityErrorNotifications on owner.d with owner.c each time it
 * runs. The owner's fields are read when it runs, not when it is built.
 */
package app.gms;

import com.google.android.gms.common.api.internal.zaaf;

public final class ErrorNotificationCanceller implements Runnable {
    public final zaaf owner;

    /**
     * Creates a new runnable.
     * @param owner Callback target.
     */
    public ErrorNotificationCanceller(zaaf owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.d.cancelAvailabilityErrorNotifications(owner.c);
    }
}
