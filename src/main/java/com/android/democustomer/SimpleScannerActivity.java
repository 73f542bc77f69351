/*
 * Full-screen barcode scanner that MainActivity starts with request code 3131. onResume registers
 * this activity as the result handler and starts the camera, and onPause stops it, so the camera
 * is held only while the screen is visible. The first decoded text goes back as the WEBAPP_URL
 * extra with RESULT_OK, and the activity finishes. Leaving with back returns no OK result, which
 * MainActivity ignores for this code.
 */
package com.android.democustomer;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerActivity extends Activity
        implements ZXingScannerView.ResultHandler, View.OnClickListener, Constants {

    public ZXingScannerView scannerView;
    public static Camera cam;
    public ImageView backButton, flashOnIcon, flashOffIcon;

    /**
     * Finishing right after setting the result means only one scan per launch reaches
     * MainActivity. The intent's target class plays no part in delivering the result; only its
     * extra is read.
     */
    @Override
    public void handleResult(Result rawResult) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("WEBAPP_URL", rawResult.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        // The two flash icons swap visibility, so only the action opposite to the current flash
        // state is offered.
        switch (v.getId()) {
            case R.id.ivFlashOn:
                scannerView.setFlash(true);
                flashOnIcon.setVisibility(View.GONE);
                flashOffIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.ivFlashOff:
                scannerView.setFlash(false);
                flashOnIcon.setVisibility(View.VISIBLE);
                flashOffIcon.setVisibility(View.GONE);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_simple_scanner);
        scannerView = findViewById(R.id.zxscan);
        scannerView.setBorderColor(getResources().getColor(R.color.colorAccent));
        scannerView.setLaserColor(getResources().getColor(R.color.colorAccent));
        scannerView.setLaserEnabled(false);
        backButton = findViewById(R.id.ivBack);
        flashOnIcon = findViewById(R.id.ivFlashOn);
        flashOffIcon = findViewById(R.id.ivFlashOff);
        backButton.setOnClickListener(this);
        flashOnIcon.setOnClickListener(this);
        flashOffIcon.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so decodes from this session reach
        // handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
