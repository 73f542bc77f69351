// Stand-in for Firebase Messaging: the push token is made on this device, once, and is given only where
// Google Play services are installed, as Firebase Messaging needs them.
package com.google.firebase.messaging;

import android.app.ActivityThread;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /**
     * The token lives only in memory, so each new process gets a new one, whereas a Firebase token
     * stays the same across restarts.
     */
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        if (new GoogleApiAvailability().isGooglePlayServicesAvailable(ActivityThread.currentApplication()) == 0) {
            source.setResult(token);
        } else {
            source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        return source.getTask();
    }
}
