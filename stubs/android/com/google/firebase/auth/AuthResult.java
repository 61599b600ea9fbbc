// Stand-in for Firebase Auth's sign-in result, a sign-in service that is not rebuilt here.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
