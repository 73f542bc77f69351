// Stand-in for Google Play services (com.google.android.gms): told when a task fails.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
