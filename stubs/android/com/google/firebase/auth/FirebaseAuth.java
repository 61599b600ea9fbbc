// Stand-in for Firebase Auth, a sign-in service that is not rebuilt here: signed out until the
// app's own sign-in screen signs in through it with a Google credential. The same account always
// gets the same uid; the display name is the account name before its '@'.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String account = credential.idToken;
        if (account == null || account.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("no account"));
        }
        // The uid is an MD5 name-based UUID of the token without dashes, and nothing is checked
        // online, where Firebase verifies the token and assigns the uid.
        String uid = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        final FirebaseUser user = new FirebaseUser(uid, account.split("@")[0]);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
