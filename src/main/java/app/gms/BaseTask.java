/*
 * Base for Runnables bound to a zaaw: run() takes state.a.lock, compares state.a.state with its
 * own zaaw, and keeps holding the lock through execute, so the state cannot change between the
 * check and the work.
 */
package app.gms;

import com.google.android.gms.common.api.internal.zaaw;

import javax.annotation.concurrent.GuardedBy;

/** A step of a client's connection; it runs only while the state that made it is still the client's state. */
public abstract class BaseTask implements Runnable {
    public final zaaw state;

    protected BaseTask(zaaw state) {
        this.state = state;
    }

    @GuardedBy("mLock")
    public abstract void execute();

    @Override
    public final void run() {
        state.a.lock.lock();
        try {
            if (state.a.state == state) {
                execute();
            }
        } finally {
            state.a.lock.unlock();
        }
    }
}
