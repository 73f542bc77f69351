/*
 * zabm subclass that ErrorResolutionRunnable builds for error code 18. Its zaa calls zab on that
 * runnable's owner, then dismisses the dialog.
 */
package app.gms;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zabm;

public final class DialogDismissTask extends zabm {
    public final Dialog dialog;
    public final ErrorResolutionRunnable outer;

    public DialogDismissTask(ErrorResolutionRunnable outer, Dialog dialog) {
        super();
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public final void zaa() {
        outer.owner.zab();
        // Because of this isShowing check, a dialog the user has already closed is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
