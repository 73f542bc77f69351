// Facebook SDK stand-in (a sign-in service, not rebuilt): the sign-in screen's answer
// comes back here. A cancelled answer cancels; an answer with a user ("id", "email", "first_name"
// extras) signs in with that profile; any other answer is an error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * A class with a public setter in this stub; the Facebook SDK's CallbackManager is an interface
 * obtained from CallbackManager.Factory.create().
 */
public class CallbackManager {
    FacebookCallback<LoginResult> callback;

    public void setCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) return false;
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (data == null || data.getStringExtra("id") == null) {
            callback.onError(new IllegalStateException("The sign-in answer has no user"));
        } else {
            callback.onSuccess(new LoginResult(data.getStringExtra("id"), data.getStringExtra("email"),
                    data.getStringExtra("first_name")));
        }
        return true;
    }
}
