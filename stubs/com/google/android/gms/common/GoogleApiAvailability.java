// Play-services stand-in: whether Play services are installed on
// this device, and the dialogs, intents and notifications that help the user fix it.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.zabm;

public class GoogleApiAvailability {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    public static final int ERROR_NOTIFICATION_ID = 10436;

    public int isGooglePlayServicesAvailable(Context context) {
        try {
            // Checks only that the package is present and enabled, unlike Play services, which
            // also checks its version and signature and can report that an update is required.
            return context.getPackageManager().getApplicationInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0).enabled
                    ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** The store page where the user can install or update Play services; none for other errors. */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        // Gives null for a disabled service here; the library returns an intent to the app's
        // settings page for that error.
        return errorCode == ConnectionResult.SERVICE_MISSING || errorCode == 2
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICES_PACKAGE)) : null;
    }

    /** Shows the error dialog whose button starts the resolution for result. */
    public void zaa(Activity activity, LifecycleFragment fragment, int errorCode, int requestCode,
                    DialogInterface.OnCancelListener cancelListener) {
        Intent resolution = getErrorResolutionIntent(activity, errorCode, "d");
        new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.startActivityForResult(resolution, requestCode))
                .setOnCancelListener(cancelListener)
                .show();
    }

    /** Shows that Play services are updating. */
    public static Dialog zaa(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Google Play services are updating")
                .setOnCancelListener(cancelListener)
                .create();
        dialog.show();
        return dialog;
    }

    /** Calls back once Play services have been installed again. */
    public void zaa(Context context, zabm callback) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (GOOGLE_PLAY_SERVICES_PACKAGE.equals(intent.getData().getSchemeSpecificPart())) {
                    receiverContext.unregisterReceiver(this);
                    callback.zaa();
                }
            }
        }, filter);
    }

    public void cancelAvailabilityErrorNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(ERROR_NOTIFICATION_ID);
    }
}
