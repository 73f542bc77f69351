/*
 * End-to-end Robolectric tests of the screens that MainActivity starts from store links. Each test
 * follows the same path: a link goes through click, and the started intent builds the second
 * activity with open. That activity's result is handed back with receiveResult, and then the URL
 * the main WebView loads next, or the snackbar text, is checked. pay and signIn are the shared
 * first halves of the payment and Facebook tests.
 */
package com.android.democustomer;

import static com.android.democustomer.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import com.facebook.login.*;
import com.google.zxing.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The screens that the store's links open: scanner, payment, tracking and Facebook sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The part after paymentlink/, fragment included, is expected as the payment page URL, and the
     * fragment's redirected_url as the page loaded after a failed payment.
     */
    static final String PAYMENT = "https://store.example/paymentlink/https://pay.example/checkout"
            + "#order=5&redirected_url=https://store.example/en/orders";

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String snackbar(Activity activity) {
        // Idles first because the snackbar appears only once queued work runs.
        MainActivityTest.idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void scannedCodeLoadsInTheStore() {
        MainActivity main = launch();
        assertTrue(click(main, "https://store.example/scannerlink"));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(3131, started.requestCode);
        SimpleScannerActivity scanner = open(SimpleScannerActivity.class, started.intent);
        // The scanned address has an empty device_token, which the store is expected to fill in
        // when the result returns.
        scanner.handleResult(new Result("https://store.example/en/p?device_token=", null, null, BarcodeFormat.QR_CODE));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // receiveResult gives the main activity the scanner's result under the intent that started
        // it.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("https://store.example/en/p?device_token=demo_token" + MainActivityTest.PARAMS + "&payment_link=1",
                loaded(main.webView));
    }

    @Test
    public void scannerFlashIconsSwapAndBackLeaves() {
        SimpleScannerActivity scanner = open(SimpleScannerActivity.class, new Intent());
        // Clicking an icon hides it and shows the other, so two clicks return to the starting
        // pair.
        scanner.flashOnIcon.performClick();
        assertEquals(View.GONE, scanner.flashOnIcon.getVisibility());
        assertEquals(View.VISIBLE, scanner.flashOffIcon.getVisibility());
        scanner.flashOffIcon.performClick();
        assertEquals(View.VISIBLE, scanner.flashOnIcon.getVisibility());
        assertEquals(View.GONE, scanner.flashOffIcon.getVisibility());
        scanner.backButton.performClick();
        assertTrue(scanner.isFinishing());
    }

    /** Opens the payment page from the store and returns its screen. */
    static TrackWebActivity pay(MainActivity main) {
        assertTrue(click(main, PAYMENT));
        // peek leaves the intent queued, so finish can take it later with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(3133, started.requestCode);
        assertEquals("https://pay.example/checkout#order=5&redirected_url=https://store.example/en/orders",
                started.intent.getStringExtra("TRACK_URL"));
        TrackWebActivity payment = open(TrackWebActivity.class, started.intent);
        // The back icon is hidden on the payment screen, so the tests leave it through
        // onBackPressed.
        assertEquals(View.GONE, payment.findViewById(R.id.ivBack).getVisibility());
        assertEquals(started.intent.getStringExtra("TRACK_URL"), loaded(payment.webView));
        return payment;
    }

    static void finish(MainActivity main, TrackWebActivity payment) {
        assertTrue(payment.isFinishing());
        // Returns the payment screen's result code and intent to the main activity under the
        // request that started it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    @Test
    public void paidOrderShowsSuccessAndLoadsPaymentDone() {
        MainActivity main = launch();
        TrackWebActivity payment = pay(main);
        // A navigation without payment_done is expected to load inside the payment WebView.
        assertFalse(shadowOf(payment.webView).getWebViewClient().shouldOverrideUrlLoading(payment.webView, "https://pay.example/3ds"));
        assertTrue(shadowOf(payment.webView).getWebViewClient()
                .shouldOverrideUrlLoading(payment.webView, "https://store.example/en/?payment_done=1&order=5"));
        finish(main, payment);
        assertEquals("Payment success.", snackbar(main));
        // After success, the store root is expected with only payment_done=1 and the order
        // parameter dropped.
        assertEquals("https://store.example/en/?payment_done=1", loaded(main.webView));
    }

    @Test
    public void leftPaymentShowsFailureAndLoadsTheRedirectUrl() {
        MainActivity main = launch();
        TrackWebActivity payment = pay(main);
        // Back gives RESULT_CANCELED, which the main activity is expected to answer with a failure
        // snackbar and the fragment's redirected_url.
        payment.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());
        finish(main, payment);
        assertEquals("Payment failed.", snackbar(main));
        assertEquals("https://store.example/en/orders", loaded(main.webView));
    }

    @Test
    public void trackingLinkOpensTheTrackingPage() {
        MainActivity main = launch();
        // A trackUrl query parameter is expected to open the tracking screen on that address, with
        // its back icon shown.
        assertTrue(click(main, "https://store.example/en/account?trackUrl=https://track.example/42"));
        TrackWebActivity tracking = open(TrackWebActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("https://track.example/42", loaded(tracking.webView));
        View back = tracking.findViewById(R.id.ivBack);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(tracking.isFinishing());
    }

    /** Starts the Facebook sign-in from the store and answers it. */
    static void signIn(MainActivity main, int resultCode, Intent answer) {
        // The login link returns false, so the WebView goes on loading it while the Facebook login
        // activity starts for result.
        assertFalse(click(main, "https://store.example/en/login?is_fb_login=1"));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginManager.LOGIN_ACTION, started.intent.getAction());
        assertTrue(started.intent.getStringArrayListExtra("permissions").contains("email"));
        // receiveResult delivers the answer as that login activity's result.
        shadowOf(main).receiveResult(started.intent, resultCode, answer);
    }

    @Test
    public void facebookSignInLoadsTheStoreWithTheProfile() {
        MainActivity main = launch();
        signIn(main, Activity.RESULT_OK,
                new Intent().putExtra("id", "42").putExtra("email", "ann@mail.example").putExtra("first_name", "Ann"));
        // The profile is expected as query parameters, with the email URL-encoded so that @
        // becomes %40.
        assertEquals("https://store.example/en/?fb_email=ann%40mail.example&firstName=Ann&socialUserId=42", loaded(main.webView));
    }

    @Test
    public void cancelledOrEmptyFacebookSignInKeepsThePage() {
        MainActivity main = launch();
        String page = loaded(main.webView);
        // Neither a cancel nor a RESULT_OK without profile extras is expected to change the loaded
        // page.
        signIn(main, Activity.RESULT_CANCELED, null);
        signIn(main, Activity.RESULT_OK, new Intent());
        assertEquals(page, loaded(main.webView));
    }
}
