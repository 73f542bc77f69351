/*
 * BaseTask that, when executed, calls host.a.o.zaa(null); the zaaw state goes to the superclass,
 * and host is kept only for that call.
 */
package app.gms;

import com.google.android.gms.common.api.internal.zaaa;
import com.google.android.gms.common.api.internal.zaaw;

public final class CallbackTask extends BaseTask {
    public final zaaa host;

    public CallbackTask(zaaa host, zaaw state) {
        super(state);
        this.host = host;
    }

    @Override
    public final void execute() {
        host.a.o.zaa(null);
    }
}
