package com.android.democustomer;

/** Shared by the app's screens; nothing is read from it yet. */
public interface Constants {
}
