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
    callback.invoke(origin, MainActivity.isStoreLink(Uri.parse(origin)), false);
  }

  @Override
  public final void onPermissionRequest(PermissionRequest request) {
    if (MainActivity.isStoreLink(request.getOrigin())) {
      request.grant(request.getResources());
    } else {
      request.deny();
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public final boolean onCreateWindow(
      WebView paramView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    activity.backupWebView = new AdvancedWebView(activity);
    final WebView popupWebViewSettings = new WebView(activity);
    String defaultuserAgent = popupWebViewSettings.getSettings().getUserAgentString();

    activity.backupWebView.getSettings().setSupportZoom(true);
    activity.backupWebView.getSettings().setBuiltInZoomControls(true);
    activity.backupWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
    activity.backupWebView.getSettings().setGeolocationDatabasePath(activity.getFilesDir().getPath());
    activity.backupWebView.getSettings().setSupportMultipleWindows(true);
    activity.backupWebView.clearCache(true);
    activity.backupWebView.clearHistory();
    activity.backupWebView.getSettings().setJavaScriptEnabled(true);
    activity.backupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    activity.backupWebView
        .getSettings()
        .setUserAgentString((defaultuserAgent + "WebViewApp Foo/1").replace("; wv", ""));
    activity.backupWebView.setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    paramView.addView(activity.backupWebView);
    ((WebView.WebViewTransport) resultMsg.obj).setWebView(activity.backupWebView);
    activity.backupWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    activity.backupWebView.setWebChromeClient(
        new PopupWebChromeClient.InnerWebChromeClient(activity, paramView));

    resultMsg.sendToTarget();
    return true;
  }

  private static class InnerWebChromeClient extends WebChromeClient {
    private final MainActivity activity;
    private final ViewGroup paramView;


    public InnerWebChromeClient(MainActivity activity, ViewGroup paramView) {

      this.activity = activity;
      this.paramView = paramView;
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

      View backup = activity.backupWebView;
      if (backup != null) {
        paramView.removeView(backup);
        backup.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(
        String origin, GeolocationPermissions.Callback callback) {
      callback.invoke(origin, MainActivity.isStoreLink(Uri.parse(origin)), false);
    }
  }
}
