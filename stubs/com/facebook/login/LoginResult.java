// Facebook SDK stand-in (a sign-in service, not rebuilt): the signed-in user's profile.
package com.facebook.login;

/**
 * The SDK's LoginResult holds an access token, not these strings.
 */
public final class LoginResult {
    private final String id, email, firstName;

    public LoginResult(String id, String email, String firstName) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }
}
