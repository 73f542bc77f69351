/*
 * WebChromeClient that grants geolocation and other permission requests only to origins that
 * MainActivity.isStoreLink accepts. It serves new-window requests by creating a popup
 * AdvancedWebView. The popup is stored in activity.popupWebView, added as a child of the opener
 * WebView and given an InnerWebChromeClient. That client applies the same permission rule and
 * removes activity.popupWebView from the opener when the page closes the window.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.democustomer.MainActivity;

import im.delight.android.webview.AdvancedWebView;


/** Opens popup windows in a new AdvancedWebView and removes it from its parent when the window closes. */
public final class PopupWebChromeClient extends WebChromeClient {
  public final MainActivity activity;

  public PopupWebChromeClient(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGeolocationPermissionsShowPrompt(
      String origin, GeolocationPermissions.Callback callback) {
    // Geolocation is allowed only for accepted origins; retain is false, so the choice is not
    // stored and is asked again next time.
    callback.invoke(origin, MainActivity.isStoreLink(Uri.parse(origin)), false);
  }

  @Override
  public final void onPermissionRequest(PermissionRequest request) {
    if (MainActivity.isStoreLink(request.getOrigin())) {
      // An accepted origin gets every resource it asks for; any other origin is refused outright.
      request.grant(request.getResources());
    } else {
      request.deny();
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public final boolean onCreateWindow(
      WebView parentView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    // This replaces any earlier popup reference, so a later onCloseWindow removes only the newest
    // popup.
    activity.popupWebView = new AdvancedWebView(activity);
    // A plain WebView is built here only to read the default user agent.
    final WebView defaultWebView = new WebView(activity);
    String defaultUserAgent = defaultWebView.getSettings().getUserAgentString();

    activity.popupWebView.getSettings().setSupportZoom(true);
    activity.popupWebView.getSettings().setBuiltInZoomControls(true);
    activity.popupWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
    activity.popupWebView.getSettings().setGeolocationDatabasePath(activity.getFilesDir().getPath());
    activity.popupWebView.getSettings().setSupportMultipleWindows(true);
    activity.popupWebView.clearCache(true);
    activity.popupWebView.clearHistory();
    activity.popupWebView.getSettings().setJavaScriptEnabled(true);
    activity.popupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // Example: the default "A (Linux; wv) B" becomes "A (Linux) BWebViewApp Foo/1"; the suffix is
    // appended with no space before it.
    activity.popupWebView
        .getSettings()
        .setUserAgentString((defaultUserAgent + "WebViewApp Foo/1").replace("; wv", ""));
    activity.popupWebView.setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // The popup must be attached and given to the transport before sendToTarget; returning true
    // tells WebView that a window was created.
    parentView.addView(activity.popupWebView);
    ((WebView.WebViewTransport) resultMsg.obj).setWebView(activity.popupWebView);
    activity.popupWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    activity.popupWebView.setWebChromeClient(
        new PopupWebChromeClient.InnerWebChromeClient(activity, parentView));

    resultMsg.sendToTarget();
    return true;
  }

  private static class InnerWebChromeClient extends WebChromeClient {
    private final MainActivity activity;
    private final ViewGroup parentView;


    public InnerWebChromeClient(MainActivity activity, ViewGroup parentView) {

      this.activity = activity;
      this.parentView = parentView;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
      if (MainActivity.isStoreLink(request.getOrigin())) {
        request.grant(request.getResources());
      } else {
        request.deny();
      }
    }

    @Override
    public void onCloseWindow(WebView window) {
      super.onCloseWindow(window);

      // This removes whatever activity.popupWebView holds now, not the window argument.
      View popup = activity.popupWebView;
      if (popup != null) {
        parentView.removeView(popup);
        popup.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(
        String origin, GeolocationPermissions.Callback callback) {
      callback.invoke(origin, MainActivity.isStoreLink(Uri.parse(origin)), false);
    }
  }
}
