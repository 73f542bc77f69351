/*
 * Base for Runnables that act on a zaaf: run() calls lock on the state's b field, runs the
 * subclass's runTask, and then unlocks.
 */
package app.gms;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.internal.zaaf;

import javax.annotation.concurrent.GuardedBy;

/** Work on the connecting clients, run under the connecting state's lock. */
public abstract class BaseClientTask implements Runnable {
    public final zaaf state;

    protected BaseClientTask(zaaf state) {
        this.state = state;
    }

    @WorkerThread
    @GuardedBy("mLock")
    public abstract void runTask();

    @Override
    public final void run() {
        state.b.lock();
        try {
            runTask();
        } finally {
            // This sits in finally, so an exception from runTask never leaves b locked.
            state.b.unlock();
        }
    }
}
