// Play-services stand-in: a PendingResult that has failed with a Status.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class zacc implements PendingResult<Status> {
    public final Status a;

    public zacc(Status a) {
        this.a = a;
    }

    @Override
    public void setResultCallback(ResultCallback<? super Status> callback) {
        callback.onResult(a);
    }
}
