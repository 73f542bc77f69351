/*
 * FacebookLogin reports a JSONException thrown by onSocialLogin through onError instead.
 */
package com.android.democustomer.socialLogin.facebook;

import org.json.JSONException;

/** Told how a Facebook sign-in ended. */
public interface OnFacebookLoginListener {
    void onSocialLogin(int socialLoginID, FacebookLoginData data) throws JSONException;

    void onCancel();

    void onError();
}
