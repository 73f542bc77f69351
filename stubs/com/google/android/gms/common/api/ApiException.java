// Play-services stand-in: a call that failed with a Status.
package com.google.android.gms.common.api;

/**
 * Keeps no Status here, unlike the library's ApiException, which has getStatus and getStatusCode.
 */
public class ApiException extends Exception {
    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
    }
}
