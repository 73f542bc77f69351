// Facebook SDK stand-in (a sign-in service, not rebuilt): told how a sign-in ended.
package com.facebook;

public interface FacebookCallback<R> {
    void onSuccess(R result);

    void onCancel();

    /**
     * Any Exception comes here in this stub; the SDK passes a FacebookException.
     */
    void onError(Exception error);
}
