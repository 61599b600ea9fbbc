/*
 * Signs in through two stages that must both succeed: Firebase sign-in with the first Google
 * account found, then a backend lookup of that user followed by a registration call. Any failure
 * at any stage goes to failed, which signs Firebase out again. A signed-in Firebase user therefore
 * means the backend registration finished and the profile preferences were written. Success
 * replaces the task with DashBoard on its user page.
 */
package com.application.tamilstatusdp;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.databinding.ActivityNewLoginBinding;
import com.application.tamilstatusdp.models.UserDetail;
import com.application.tamilstatusdp.ui.CustomProgressDialog;
import com.application.tamilstatusdp.utils.UserStatus;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.IOException;

import es.dmoral.toasty.Toasty;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in: the device's Google account signs in through Firebase Auth, the user is registered
 * with the backend, and the profile is kept in the "newuser" preferences. Skip goes back.
 */
public class NewLogin extends AppCompatActivity {
    ActivityNewLoginBinding binding;
    CustomProgressDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonLayoutGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        binding.buttonLayoutSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void signIn() {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        // Checked before the network, so a device with no Google account never shows the progress
        // dialog.
        if (accounts.length == 0) {
            Toasty.error(getApplicationContext(), getString(R.string.noaccount), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!UserStatus.isNetworkConnected(this)) {
            Toasty.error(getApplicationContext(), getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
            return;
        }
        // Created only after both checks pass; failed and the success path dismiss it.
        customDialog = new CustomProgressDialog(this, getString(R.string.signingin));
        customDialog.show();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(accounts[0].name, null))
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        register(task.getResult().getUser());
                    } else {
                        failed();
                    }
                });
    }

    /** A user the backend knows keeps the stored profile; a new one is registered with the account's name. */
    void register(final FirebaseUser user) {
        final MovieServiceOld movieService = new RetrofitManager(this).getRetrofit().create(MovieServiceOld.class);
        movieService.userDetails(user.getUid(), 0).enqueue(new Callback<UserDetail>() {
            @Override
            public void onResponse(Call<UserDetail> call, Response<UserDetail> response) {
                // An unsuccessful reply or an empty body is treated as an unknown user, who gets a
                // profile holding only the Google display name.
                UserDetail known = response.isSuccessful() ? response.body() : null;
                register(movieService, user, known != null ? known : new UserDetail(user.getDisplayName()));
            }

            @Override
            public void onFailure(Call<UserDetail> call, Throwable t) {
                // A network failure here stops the flow before any registration.
                failed();
            }
        });
    }

    /** The backend learns the user; only then is the sign-in kept. */
    void register(MovieServiceOld movieService, final FirebaseUser user, final UserDetail profile) {
        // The stored or new profile's name, mobile, status and image are sent with the Firebase
        // uid and this device's FCM id.
        movieService.userAddPlain(profile.getName(), user.getUid(), profile.getMobile(), profile.getUstatus(), "0", profile.getImage(), UserStatus.getFCMID(this))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            failed();
                            return;
                        }
                        // The reply text is kept as the photo; if it cannot be read, the photo is
                        // stored empty.
                        String photo = "";
                        try {
                            photo = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // PostImage reads name and photo from these preferences, so they are
                        // written before DashBoard opens.
                        SharedPreferences.Editor editor = getSharedPreferences("newuser", MODE_PRIVATE).edit();
                        editor.putString("uid", user.getUid());
                        editor.putString("name", profile.getName());
                        editor.putString("photo", photo);
                        editor.putString("mobile", profile.getMobile());
                        editor.putString("status", profile.getUstatus());
                        // commit writes synchronously, so the values exist before the next
                        // activity starts.
                        editor.commit();
                        customDialog.dismiss();
                        Intent intent = new Intent(NewLogin.this, DashBoard.class);
                        intent.putExtra("fragment", 1);
                        // Clearing the task means pressing back in DashBoard does not return to
                        // this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        failed();
                    }
                });
    }

    void failed() {
        // Signing out matters because other screens, such as PostImage, treat a current Firebase
        // user as logged in even without stored preferences.
        FirebaseAuth.getInstance().signOut();
        // The null and showing checks let failed run whether or not the dialog was created or is
        // still up.
        if (customDialog != null && customDialog.isShowing()) customDialog.dismiss();
        Toasty.error(getApplicationContext(), getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
    }
}
