/*
 * Loads the TRACK_URL extra into a WebView whose client watches each navigation. The back icon,
 * hidden when the HIDE_BACK extra is true, calls onBackPressed, so the icon and system Back end
 * the screen the same way.
 */
package com.android.democustomer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a tracking or payment page; a page that reaches payment_done ends it with RESULT_OK, Back with RESULT_CANCELED. */
public class TrackWebActivity extends AppCompatActivity implements Constants {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_web);
        webView = findViewById(R.id.trackWebView);
        View backButton = findViewById(R.id.ivBack);
        backButton.setVisibility(getIntent().getBooleanExtra("HIDE_BACK", false) ? View.GONE : View.VISIBLE);
        backButton.setOnClickListener(v -> onBackPressed());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring match, so payment_done anywhere in the URL, query included,
                // counts; returning true keeps that page from loading.
                if (url.contains("payment_done")) {
                    setResult(RESULT_OK);
                    finish();
                    return true;
                }
                // Any other URL loads inside this WebView.
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("TRACK_URL"));
    }

    @Override
    public void onBackPressed() {
        // Set before finish, so Back always hands the caller RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }
}
