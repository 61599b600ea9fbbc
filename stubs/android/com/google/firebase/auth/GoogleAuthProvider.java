// Stand-in for Firebase Auth's Google provider, a sign-in service that is not rebuilt here: the
// credential carries the Google account's name as its token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The accessToken is ignored.
        return new AuthCredential(idToken);
    }
}
