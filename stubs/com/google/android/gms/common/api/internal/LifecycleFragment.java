// Play-services stand-in: the activity that error resolutions run from.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;

/**
 * The library's LifecycleFragment is an interface, not this wrapper.
 */
public class LifecycleFragment {
    private final Activity activity;

    public LifecycleFragment(Activity activity) {
        this.activity = activity;
    }

    public Activity getLifecycleActivity() {
        return activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
