// Facebook SDK stand-in (a sign-in service, not rebuilt): starts the sign-in screen for a
// result, which comes back through CallbackManager.onActivityResult.
package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public final class LoginManager {
    public static final String LOGIN_ACTION = "com.facebook.login.LOGIN";
    public static final int REQUEST_CODE = 6420;
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        callbackManager.setCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        try {
            // Sends an implicit intent with this action here, unlike the SDK, which opens its own
            // login screen or a browser tab.
            activity.startActivityForResult(new Intent(LOGIN_ACTION)
                    .putStringArrayListExtra("permissions", new ArrayList<>(permissions)), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(e);
        }
    }
}
