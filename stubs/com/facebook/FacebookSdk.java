// Facebook SDK stand-in (a sign-in service, not rebuilt): it needs no set-up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * Does nothing in this stub; the SDK sets itself up here.
     */
    public static void sdkInitialize(Context context) {
    }
}
