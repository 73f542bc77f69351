/*
 * The device token is stored before MainActivity.configureWebViewFor runs, so the configuration
 * can use it. A task that did not succeed changes nothing here.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.android.democustomer.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Stores the device token once retrieval completes and continues with configureWebViewFor. */
public final class TokenCompleteListener implements OnCompleteListener<String> {
  public final MainActivity activity;

  public TokenCompleteListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(@NonNull Task<String> task) {
    // Any exception from getResult or configureWebViewFor is caught and ignored.
    try {
      if (task.isSuccessful()) {
        activity.deviceToken = task.getResult();
        MainActivity.configureWebViewFor(activity);
      }
    } catch (Exception ignored) {
    }
  }
}
