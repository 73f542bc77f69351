/*
 * Robolectric tests of MainActivity's store WebView, plus helpers that the other test classes
 * import statically. start writes ANDROID_ID, builds the activity from the launcher intent or from
 * a given intent retargeted at the launcher component, and idles so the push token arrives. click
 * clears started activities and replays a URL through the WebView client. Each test compares the
 * last loaded URL, or the started intents, with what the store flow expects.
 */
package com.android.democustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.*;
import android.os.*;
import android.provider.*;
import android.view.*;
import android.webkit.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.util.*;
import im.delight.android.webview.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * device-1 matches the ANDROID_ID that start writes; changing either one breaks every expected
     * URL.
     */
    static final String PARAMS = "&pwa_app=1&device_type=1&ext_link=true&deviceId=device-1&app_version=1";

    /** Starts the app as the launcher does, and lets the push token arrive. */
    static ActivityController<MainActivity> start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                intent == null ? launch : intent.setComponent(launch.getComponent())).setup();
        idle();
        return controller;
    }

    static MainActivity launch() {
        return start(null).get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    static boolean click(MainActivity activity, String url) {
        // Clearing first means the next getNextStartedActivity sees only what this URL started.
        shadowOf(activity).clearNextStartedActivities();
        // Returns the client's answer: true when the app handles the URL itself, false when the
        // WebView loads it.
        return shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, url);
    }

    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void startShowsTheLogoThenTheStore() {
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.logoImage.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(124, shadowOf(activity).getLastRequestedPermission().requestCode);
        String url = loaded(activity.webView);
        // Nothing is installed here, so the token is demo_token and is_whatsapp_installed is 0.
        assertEquals("https://store.example/en/?device_token=demo_token" + PARAMS + "&is_whatsapp_installed=0&payment_link=1", url);

        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertEquals(View.GONE, activity.logoImage.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void deepLinkWithAnnouncementsAndWhatsApp() {
        install("com.whatsapp");
        // The saved REDIRECT_URL is expected to lose to the deep link, whose address begins the
        // loaded URL.
        Prefs.with(RuntimeEnvironment.getApplication()).save("REDIRECT_URL", "https://store.example/fr/home");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/en/shop/"))
                .putExtra("IS_SHOW_ANNOUNCEMENTS_SECTION", 1).putExtra("channel_id", "news");
        String url = loaded(start(link).get().webView);
        assertTrue(url, url.startsWith("https://store.example/en/shop/?device_token=demo_token"));
        // The WhatsApp install above turns the flag to 1, and the two extras are expected as the
        // last query parameters.
        assertTrue(url, url.endsWith("&is_whatsapp_installed=1&payment_link=1&is_announcement_push=1&channel_id=news"));
    }

    @Test
    public void pushTokenFromTheDeviceReloadsTheStore() {
        install("com.google.android.gms");
        String url = loaded(launch().webView);
        // With Play services installed, the token is expected to be 36 hex digits and hyphens, the
        // shape of a UUID string, instead of demo_token.
        assertTrue(url, url.matches("https://store\\.example/en/\\?device_token=[0-9a-f-]{36}&pwa_app=1.*"));
    }

    @Test
    public void languageLinkIsSavedAndStartsTheNextLaunch() {
        MainActivity activity = launch();
        // lang_changed=1 is expected to save the address without its query as REDIRECT_URL and
        // reload it; this reload carries no is_whatsapp_installed parameter.
        assertTrue(click(activity, "https://store.example/fr/home?lang_changed=1"));
        assertEquals("https://store.example/fr/home", Prefs.with(activity).getString("REDIRECT_URL"));
        assertEquals("https://store.example/fr/home?device_token=demo_token" + PARAMS + "&payment_link=1", loaded(activity.webView));
        assertTrue(loaded(launch().webView).startsWith("https://store.example/fr/home?device_token=demo_token"));
    }

    /** Only Chrome opens links, and not BROWSABLE ones. */
    static void onlyChrome(Activity activity) {
        ComponentName chrome = new ComponentName("com.android.chrome", "Main");
        // checkActivities makes any start with no matching activity fail, so only the filter added
        // below can take a view intent.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chrome);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chrome,
                new IntentFilter(Intent.ACTION_VIEW) {{ addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); }});
    }

    @Test
    public void externalLinkOpensOutsideTheApp() {
        MainActivity activity = launch();
        // Everything after externallink/ is the target, query included.
        String link = "https://store.example/externallink/https://shop.example/item?url=1";
        assertTrue(click(activity, link));
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://shop.example/item?url=1", app.getDataString());
        // The first start is expected to ask for a non-browser app; because activities are not
        // checked yet, that start succeeds and nothing else follows.
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER) != 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once only the onlyChrome filter can answer, the non-browser start has no taker, and the
        // link is expected to open as a Custom Tab, marked by the session extra.
        onlyChrome(activity);
        click(activity, link);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://shop.example/item?url=1", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void externalLinkBelowApi30UsesTheFallbackWithoutCustomTabs() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced through reflection and restored in finally, so other tests keep the
        // real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            MainActivity activity = launch();
            click(activity, "https://store.example/externallink/https://shop.example/item?url=1");
            Intent fallback = shadowOf(activity).getNextStartedActivity();
            // Below API 30 the link is expected to open in the customtabs library's
            // WebViewActivity.
            assertEquals("saschpe.android.customtabs.WebViewActivity", fallback.getComponent().getClassName());
            assertEquals("https://shop.example/item?url=1", fallback.getDataString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void twitterLinkSharesToTwitterElseOpensTheLink() {
        MainActivity activity = launch();
        String link = "https://store.example/externallink/https://twitter.com/share?url=1";
        click(activity, link);
        // A twitter share target is expected to become a text share aimed at the twitter app
        // package, carrying the whole target.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.twitter.android", share.getPackage());
        assertEquals("https://twitter.com/share?url=1", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(shadowOf(activity).getNextStartedActivity());

        onlyChrome(activity);
        click(activity, link);
        // When that share cannot start, a VIEW intent for the onlyChrome package is expected as
        // the only fallback.
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals("com.android.chrome", fallback.getPackage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void popupOpensInANewWebViewAndClosesWithItsWindow() {
        MainActivity activity = launch();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        // The WebViewTransport in the message is how onCreateWindow hands back the new window's
        // WebView.
        message.obj = activity.webView.new WebViewTransport();
        assertTrue(chrome.onCreateWindow(activity.webView, false, true, message));
        AdvancedWebView popup = activity.popupWebView;
        assertEquals(activity.webView, popup.getParent());

        java.util.List<String> answers = new java.util.ArrayList<>();
        // Each site goes through both prompts: the store's host is expected to get geolocation and
        // video capture, and any other host a refusal.
        for (String site : new String[] {"https://store.example", "https://other.example"}) {
            chrome.onGeolocationPermissionsShowPrompt(site, (origin, allow, retain) -> answers.add(origin + " " + allow));
            shadowOf(popup).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
                public Uri getOrigin() { return Uri.parse(site); }
                public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
                public void grant(String[] resources) { answers.add(resources.length + " granted"); }
                public void deny() { answers.add("denied"); }
            });
        }
        // Answers arrive in site order, geolocation before camera, so one string checks all four
        // decisions.
        assertEquals("[https://store.example true, 1 granted, https://other.example false, denied]", answers.toString());

        shadowOf(popup).getWebChromeClient().onCloseWindow(popup);
        assertEquals(null, popup.getParent());
    }

    @Test
    public void backGoesBackInTheWebViewElseLeavesAndLifecycleReachesIt() {
        ActivityController<MainActivity> controller = start(null);
        MainActivity activity = controller.get();
        // setCanGoBack fixes what canGoBack answers, so Back is checked both ways without loading
        // any pages.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The WebView is expected to follow the activity: resumed during setup, then paused and
        // destroyed along with it.
        assertTrue(shadowOf(activity.webView).wasOnResumeCalled());
        controller.pause().destroy();
        assertTrue(shadowOf(activity.webView).wasOnPauseCalled());
        assertTrue(shadowOf(activity.webView).wasDestroyCalled());
    }
}
