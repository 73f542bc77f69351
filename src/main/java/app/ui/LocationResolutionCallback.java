/*
 * ResultCallback for a location settings check. Only RESOLUTION_REQUIRED does anything: it starts
 * the status's resolution on MainActivity with request code 1, and every other status code is
 * ignored.
 */
package app.ui;

import android.content.IntentSender;

import com.android.democustomer.MainActivity;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/** Asks the user to resolve location settings that need a change. */
public final class LocationResolutionCallback implements ResultCallback {
  public final MainActivity activity;

  public LocationResolutionCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Result result) {
    // A result that is not a LocationSettingsResult throws ClassCastException here.
    final LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
    Status status = locationSettingsResult.getStatus();
    switch (status.getStatusCode()) {
      case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
        // Request user action to change preferences:
        try {
          // The user's choice comes back to the activity's onActivityResult with request code 1;
          // when the intent cannot be sent, the settings stay as they are.
          status.startResolutionForResult(activity, 1);
        } catch (IntentSender.SendIntentException e) {
          // Ignore the error.
        }
        break;
    }
  }

}
