/*
 * Expects two calls in order: loginViaFacebook stores the activity, registers a callback on a new
 * CallbackManager and returns that manager, and doLogin then asks for email and public_profile
 * from the stored activity. The callback turns a success into FacebookLoginData for onSocialLogin
 * with FACEBOOK_LOGIN_ID, and forwards cancel and error to the listener.
 */
package com.android.democustomer.socialLogin.facebook;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONException;

import java.util.Arrays;

/** Signs in with Facebook and hands the profile to the listener. */
public class FacebookLogin {
    public static final int FACEBOOK_LOGIN_ID = 1;
    private final OnFacebookLoginListener listener;
    private Activity activity;

    public FacebookLogin(OnFacebookLoginListener listener) {
        this.listener = listener;
    }

    public CallbackManager loginViaFacebook(Activity activity) {
        this.activity = activity;
        CallbackManager callbackManager = new CallbackManager();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                try {
                    listener.onSocialLogin(FACEBOOK_LOGIN_ID,
                            new FacebookLoginData(result.getEmail(), result.getFirstName(), result.getId()));
                } catch (JSONException e) {
                    // A JSONException on the success path is reported as onError, the same way as
                    // an SDK error.
                    listener.onError();
                }
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(Exception error) {
                listener.onError();
            }
        });
        return callbackManager;
    }

    public void doLogin() {
        // activity is assigned only in loginViaFacebook, so until that call it is null here.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }
}
