/*
 * Holds the email, first name and social user ID that FacebookLogin reads from a LoginResult;
 * values, nulls included, are stored as given and never changed.
 */
package com.android.democustomer.socialLogin.facebook;

/** The signed-in Facebook user. */
public class FacebookLoginData {
    private final String email, firstName, socialUserID;

    public FacebookLoginData(String email, String firstName, String socialUserID) {
        this.email = email;
        this.firstName = firstName;
        this.socialUserID = socialUserID;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSocialUserID() {
        return socialUserID;
    }
}
