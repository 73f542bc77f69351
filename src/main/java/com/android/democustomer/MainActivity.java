/*
 * Hosts the store's web app in a full-screen AdvancedWebView and connects it to native features.
 * onCreate reads push extras and the device ID, then configureWebView requests runtime
 * permissions, builds the start URL from a base URL plus device and app query parameters, loads
 * it, and installs a WebViewClient. That client looks for marker substrings in navigated URLs to
 * open the scanner, payment and tracking screens, Facebook login or outside apps. Results come
 * back through onActivityResult and onSocialLogin, which rebuild currentUrl and reload the page. A
 * base URL saved in Prefs under REDIRECT_URL after a language change is preferred on later loads.
 */
package com.android.democustomer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.android.democustomer.socialLogin.facebook.FacebookLogin;
import com.android.democustomer.socialLogin.facebook.FacebookLoginData;
import com.android.democustomer.socialLogin.facebook.OnFacebookLoginListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.LocationResolutionCallback;
import app.ui.PopupWebChromeClient;
import app.ui.TokenCompleteListener;
import app.ui.TokenFailureListener;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONException;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

/**
 * The AdvancedWebView.Listener callbacks below are empty; swapping the logo for the page is done
 * by the WebViewClient set in configureWebView.
 */
public class MainActivity extends AppCompatActivity implements AdvancedWebView.Listener, Constants, OnFacebookLoginListener {
    public AdvancedWebView popupWebView;
    /**
     * currentUrl holds the last URL this class built and loaded. baseUrl is either an accepted
     * deep link or DEFAULT_BASE_URL. deviceToken and deviceId are copied into every app query
     * string.
     */
    public String deviceToken = "", deviceId, currentUrl, channelId, baseUrl;
    /**
     * Fixed user agent set on the WebView in configureWebView, replacing the WebView's default.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 10; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/84.0.4147.135 Mobile Safari/535.19";
    public FacebookLogin facebookLogin;
    public CallbackManager callbackManager;
    /**
     * Both start at 0 and become -1 when launch extras exist but lack the key. Only
     * showAnnouncements == 1 changes the start URL.
     */
    public int fromPushFlag = 0, showAnnouncements = 0;
    public ImageView logoImage;
    public AdvancedWebView webView;
    /**
     * The redirected_url parameter of the last intercepted payment link, loaded after a failed
     * payment. It keeps its earlier value, possibly null, if parsing fails.
     */
    public String paymentRedirectUrl;
    /**
     * Fallback start page, and the reference whose scheme and host isStoreLink compares against.
     */
    private static final String DEFAULT_BASE_URL = "https://store.example/en/";

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets content draw behind the status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Initialised before configureWebView creates FacebookLogin, so the SDK is ready when the
        // login callback is registered.
        FacebookSdk.sdkInitialize(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        logoImage = findViewById(R.id.ivLogo);
        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        // The logo stays up and the WebView hidden until a page finishes loading; the
        // WebViewClient's onPageFinished swaps them.
        webView.setVisibility(View.GONE);
        logoImage.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, both flags keep 0 and channelId stays null, so no announcement
        // parameters are added.
        if (bundle != null) {
            showAnnouncements = bundle.getInt("IS_SHOW_ANNOUNCEMENTS_SECTION", -1);
            channelId = bundle.getString("channel_id");
            fromPushFlag = bundle.getInt("FROM_PUSH", -1);
        }
        // Sent to the site as the deviceId query parameter.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        configureWebView();

        // Two separate token requests are made: one registers the completion listener and the
        // other the failure listener, each given this activity.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new TokenCompleteListener(MainActivity.this));
        FirebaseMessaging.getInstance().getToken()
                .addOnFailureListener(new TokenFailureListener(MainActivity.this));

    }

    /**
     * Requests permissions, chooses and loads the start URL, then applies WebView settings and
     * clients. The loadUrl call comes before the settings and clients below are set. It can be
     * rerun through configureWebViewFor.
     */
    private void configureWebView() {

        // Remote WebView debugging is turned on only in debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        int osVersion = Build.VERSION.SDK_INT;
        // Camera and audio permissions are always requested. POST_NOTIFICATIONS is added only on
        // API 33 (TIRAMISU) and up.
        ArrayList<String> neededPermissions = new ArrayList<>();
        ArrayList<String> neededPermissionMessages = new ArrayList<>();
        neededPermissions.add(Manifest.permission.CAMERA);
        neededPermissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        neededPermissions.add(Manifest.permission.RECORD_AUDIO);
        if (osVersion >= Build.VERSION_CODES.TIRAMISU) {
            neededPermissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        // Stays true when location is already granted, so no message is added in that case.
        boolean showLocationRationale = true;


        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after a permanent denial. In either case "Show Location" is added below.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            showLocationRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!showLocationRationale) {
            neededPermissionMessages.add("Show Location");
        }

        // The list is never empty because CAMERA is always in it. Every request uses code 124,
        // which onRequestPermissionsResult handles.
        if (neededPermissions.size() > 0) {
            if (neededPermissionMessages.size() > 0) {
                requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), 124);
            } else {
                requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), 124);
            }
        }

        // A launching deep link becomes the base only if isStoreLink accepts it; otherwise the
        // default store page is used.
        if (getIntent() != null && getIntent().getData() != null && isStoreLink(getIntent().getData())) {
            baseUrl = getIntent().getData().toString();
        } else {
            baseUrl = DEFAULT_BASE_URL;
        }

        // Checks whether the com.whatsapp package is installed. NameNotFoundException means it is
        // absent, reported as is_whatsapp_installed=0.
        PackageManager pm = getPackageManager();
        boolean appInstalled;
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }

        // A saved REDIRECT_URL replaces the base only while the base is still the default, so an
        // accepted deep link always wins. Example: saved path P and no deep link gives P followed
        // by ?device_token=… ending in &payment_link=1; a deep link D gives D… even when P exists.
        currentUrl = (Prefs.with(MainActivity.this).getString("REDIRECT_URL") != null && DEFAULT_BASE_URL.equals(baseUrl) ? Prefs.with(MainActivity.this).getString("REDIRECT_URL") : baseUrl) + "?device_token=" + deviceToken + "&pwa_app=1&device_type=1&ext_link=true&deviceId=" + deviceId + "&app_version=1" + "&is_whatsapp_installed=" + (appInstalled ? "1" : "0") + "&payment_link=1";
        // channel_id is appended only in the announcement case, and only when it is non-empty.
        if (showAnnouncements == 1) {
            currentUrl += "&is_announcement_push=1";
            if (channelId != null && !channelId.isEmpty()) {
                currentUrl += "&channel_id=" + channelId;
            }
        }
        webView.loadUrl(currentUrl);

        // callbackManager is kept so onActivityResult can forward activity results to the Facebook
        // login flow.
        facebookLogin = new FacebookLogin(this);
        callbackManager = facebookLogin.loginViaFacebook(MainActivity.this);
        webView.setListener(this, this);
        webView.getSettings().setUserAgentString(USER_AGENT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());
        webView.setMixedContentAllowed(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, not just the first, always leaving the WebView
                // shown and the logo hidden.
                webView.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Defers to the framework default, which forwards to the String overload below, so all
            // interception happens there.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Markers are matched with contains, anywhere in the URL and in this order, so the
                // first match wins. For example, a URL holding both scannerlink and paymentlink
                // opens the scanner.
                if (url.contains("lang_changed")) {
                    // Strips the query and fragment, saves the result as the new REDIRECT_URL, and
                    // reloads it with the app parameters. This reload omits is_whatsapp_installed.
                    String path = Uri.parse(url).getScheme() + "://" + Uri.parse(url).getAuthority() + Uri.parse(url).getPath();
                    Prefs.with(view.getContext()).save("REDIRECT_URL", path);
                    webView.loadUrl(path + "?device_token=" + deviceToken + "&pwa_app=1&device_type=1&ext_link=true&deviceId=" + deviceId + "&app_version=1" + "&payment_link=1");
                    return true;
                } else if (url.contains("scannerlink")) {
                    Intent intent = new Intent(getApplicationContext(), SimpleScannerActivity.class);
                    // Request code 3131 is matched in onActivityResult, which loads the scanned
                    // URL.
                    startActivityForResult(intent, 3131);
                    return true;
                } else if (url.contains("paymentlink")) {
                    try {
                        // Turning # into ? lets getQueryParameter find redirected_url even when it
                        // sits in the fragment. On failure the error is only logged.
                        String queryUrl = url.replace("#", "?");
                        paymentRedirectUrl = Uri.parse(queryUrl).getQueryParameter("redirected_url");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getApplicationContext(), TrackWebActivity.class);
                    // Passes the URL with its first 34 characters removed. HIDE_BACK and request
                    // code 3133 tie this screen to the success and failure handling in
                    // onActivityResult.
                    intent.putExtra("TRACK_URL", String.valueOf(Uri.parse(url.substring(34))));
                    intent.putExtra("HIDE_BACK", true);
                    startActivityForResult(intent, 3133);
                    return true;
                } else if (url.contains("is_fb_login")) {
                    // Starts the native Facebook login but returns false, so the WebView still
                    // loads the URL. The login result arrives in onSocialLogin.
                    facebookLogin.doLogin();
                    return false;
                } else if (url.contains("trackUrl")) {
                    // The target comes from the trackUrl query parameter. It is started without a
                    // request code, so no result comes back.
                    String trackUrl = Uri.parse(url).getQueryParameter("trackUrl");
                    Intent intent = new Intent(getApplicationContext(), TrackWebActivity.class);
                    intent.putExtra("TRACK_URL", trackUrl);
                    startActivity(intent);
                    return true;
                } else if (url.contains("externallink")) {
                    // The url parameter only decides whether anything is opened. The address
                    // actually opened is the whole URL with its first 35 characters removed. True
                    // is returned either way, so the WebView never loads these URLs.
                    String targetUrl = Uri.parse(url).getQueryParameter("url");
                    if (targetUrl != null) {
                        // URLs containing twitter go to shareRefferalCodeViaTwitter, which returns
                        // before the intent built here is started.
                        if (url.contains("twitter")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.substring(35)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (url.contains("twitter")) {
                                shareRefferalCodeViaTwitter(url);
                                return true;
                            } else {
                                intent.setPackage("com.android.chrome");
                            }

                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                intent.setPackage(null);
                                startActivity(intent);
                            }
                        } else {


                            // From API 30, FLAG_ACTIVITY_REQUIRE_NON_BROWSER opens the link only
                            // in a native app that claims it. ActivityNotFoundException means
                            // there is none, so control falls through to a plain Custom Tab.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                Context context = MainActivity.this;
                                Uri uriData = Uri.parse(url.substring(35));

                                Intent intent = new Intent(Intent.ACTION_VIEW, uriData)
                                        .addCategory(Intent.CATEGORY_BROWSABLE)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                                Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                                try {
                                    context.startActivity(intent);
                                    return true;
                                } catch (ActivityNotFoundException e) {

                                }

                                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                customTabsIntent.launchUrl(MainActivity.this, Uri.parse(url.substring(35)));
                            } else {


                                // Below API 30, a styled Custom Tab is opened through
                                // CustomTabsHelper. WebViewFallback is used when no Custom Tabs
                                // browser is available.
                                AppCompatActivity activity = MainActivity.this;
                                Uri uriData = Uri.parse(url.substring(35));

                                String uriString = uriData.toString();
                                Bitmap closeIconReverse =
                                        BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_back);
                                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                        .setToolbarColor(activity.getResources().getColor(R.color.colorPrimary))
                                        .setShowTitle(false)
                                        .setUrlBarHidingEnabled(true)
                                        .setCloseButtonIcon(closeIconReverse)
                                        .build();
                                CustomTabsHelper.addKeepAliveExtra(activity, customTabsIntent.intent);
                                CustomTabsHelper.openCustomTab(
                                        activity,
                                        customTabsIntent,
                                        Uri.parse(uriString),
                                        new WebViewFallback());
                            }
                        }
                    }
                    return true;
                }
                // URLs with no marker get the default handling, letting the WebView load them
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new PopupWebChromeClient(this));
    }

    /**
     * Every result is first offered to the WebView and to the Facebook callback manager. Only then
     * are codes 3131 (scanner) and 3133 (payment) handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webView.onActivityResult(requestCode, resultCode, intent);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, intent);
        }
        if (requestCode == 3131 && resultCode == RESULT_OK) {
            // The device token is appended directly after the scanned text with no key of its own,
            // then the fixed app parameters follow.
            currentUrl = intent.getStringExtra("WEBAPP_URL") +
                    deviceToken + "&pwa_app=1&device_type=1&ext_link=true&deviceId=" + deviceId +
                    "&app_version=1" + "&payment_link=1";
            webView.loadUrl(currentUrl);
        }
        if (requestCode == 3133) {
            // Any result other than RESULT_OK, including leaving the screen with back, is treated
            // as a failed payment.
            if (resultCode == RESULT_OK) {
                Snackbar.make(findViewById(android.R.id.content), "Payment success.", Snackbar.LENGTH_LONG).show();
                webView.clearCache(true);
                webView.removeAllViews();
                // Unlike the start URL, this prefers a saved REDIRECT_URL even when baseUrl came
                // from a deep link, and adds only payment_done=1.
                currentUrl = (Prefs.with(MainActivity.this).getString("REDIRECT_URL") != null ? Prefs.with(MainActivity.this).getString("REDIRECT_URL") : baseUrl) + "?payment_done=1";
                webView.loadUrl(currentUrl);
            } else {
                Snackbar.make(findViewById(android.R.id.content), "Payment failed.", Snackbar.LENGTH_LONG).show();
                webView.clearCache(true);
                webView.removeAllViews();
                // Returns to the redirected_url captured when the payment link was intercepted, or
                // null if none was captured.
                currentUrl = paymentRedirectUrl;
                webView.loadUrl(currentUrl);
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the WebView so it restarts its timers and JavaScript.
        webView.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // The WebView is paused before the activity's own pause handling.
        webView.onPause();
        super.onPause();
    }


    @Override
    public void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // AdvancedWebView.onBackPressed returns false after going back in its history. So the
        // activity closes only when there is no earlier page.
        if (!webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSocialLogin(int socialLoginID, FacebookLoginData data) throws JSONException {
        // Email and first name are URL-encoded; socialUserId is appended unencoded. socialLoginID
        // is not consulted.
        currentUrl = (Prefs.with(MainActivity.this).getString("REDIRECT_URL") != null ? Prefs.with(MainActivity.this).getString("REDIRECT_URL") : baseUrl) + "?fb_email=" + Uri.encode(data.getEmail()) + "&firstName=" + Uri.encode(data.getFirstName()) + "&socialUserId=" + data.getSocialUserID();
        webView.loadUrl(currentUrl);
    }

    /**
     * Tries a plain-text share to the com.twitter.android package, using the URL minus its first
     * 35 characters. If that package has no matching activity, the same text is opened as a link
     * in com.android.chrome.
     */
    public void shareRefferalCodeViaTwitter(String minUrl) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.twitter.android");
            shareIntent.putExtra(Intent.EXTRA_TEXT, minUrl.substring(35));
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(minUrl.substring(35)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Static entry point for other classes; each call requests permissions again and reloads the
     * start URL.
     */
    public static void configureWebViewFor(MainActivity activity) {
        activity.configureWebView();
    }

    /**
     * Compares only scheme and host with DEFAULT_BASE_URL, ignoring case, so any path on that host
     * qualifies. A null URI, or one without a scheme or host, gives false.
     */
    public static boolean isStoreLink(Uri uri) {
        Uri base = Uri.parse(DEFAULT_BASE_URL);
        return uri != null
                && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost() != null
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked, and that is CAMERA because it is always requested
        // first. When it is granted, location settings are checked for high accuracy with a 10000
        // ms interval and 5000 ms fastest interval. setAlwaysShow forces the resolution prompt,
        // and the outcome goes to LocationResolutionCallback.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .build();
                mGoogleApiClient.connect();

                LocationRequest locationRequest = LocationRequest.create();

                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(10000);
                locationRequest.setFastestInterval(5000);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
                builder.setAlwaysShow(true);

                PendingResult<LocationSettingsResult> result =
                        com.google.android.gms.location.LocationServices.SettingsApi
                                .checkLocationSettings(mGoogleApiClient, builder.build());
                result.setResultCallback(new LocationResolutionCallback(MainActivity.this));
            }
        }
    }
}
