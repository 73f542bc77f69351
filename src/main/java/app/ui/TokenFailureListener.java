/*
 * Ignores the exception, sets activity.deviceToken to the literal "demo_token" and then calls
 * MainActivity.configureWebViewFor. The token is set first so the configuration can use it.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.android.democustomer.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

/** Falls back to a demo token and still configures the WebView on failure. */
public final class TokenFailureListener implements OnFailureListener {
  public final MainActivity activity;

  public TokenFailureListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(@NonNull Exception e) {
    activity.deviceToken = "demo_token";
    MainActivity.configureWebViewFor(activity);
  }
}
