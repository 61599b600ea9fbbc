/*
 * Shows one of two layouts, chosen by whether a Firebase user is signed in, and each layout has
 * its own mute switch. Both switches read and write the "mute" flag in the "silent" preferences.
 * Sign in opens the login screen, and sign out clears the session and restarts the app at
 * DashBoard.
 */
package com.application.tamilstatusdp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.application.tamilstatusdp.databinding.ActivitySettingBinding;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Settings: sign in or sign out, and the notification mute that UserStatus.getMute reads.
 */
public class SettingActivity extends AppCompatActivity {
    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        boolean signedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
        binding.viewSignIn.getRoot().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        binding.viewSignOut.getRoot().setVisibility(signedIn ? View.VISIBLE : View.GONE);

        final SharedPreferences silent = getSharedPreferences("silent", MODE_PRIVATE);
        CompoundButton.OnCheckedChangeListener mute = (button, checked) -> silent.edit().putBoolean("mute", checked).apply();
        // Each switch is set from the stored flag before its listener is attached, so this
        // setChecked writes nothing; both switches share one listener, so toggling either one
        // saves the flag.
        for (CompoundButton button : new CompoundButton[]{binding.viewSignIn.mute, binding.viewSignOut.mute}) {
            button.setChecked(silent.getBoolean("mute", false));
            button.setOnCheckedChangeListener(mute);
        }

        binding.viewSignIn.signIn.setOnClickListener(v -> {
            startActivity(new Intent(this, NewLogin.class));
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
            // Finishing here means the back key on the login screen does not return to this one.
            finish();
        });
        binding.viewSignOut.signOut.setOnClickListener(v -> {
            FirebaseAuth.getInstance().signOut();
            // commit writes synchronously, so the "newuser" preferences are empty before DashBoard
            // starts.
            getSharedPreferences("newuser", MODE_PRIVATE).edit().clear().commit();
            Intent intent = new Intent(this, DashBoard.class);
            // The clear-task flags make DashBoard the only activity in a new task, dropping every
            // screen of the signed-in session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
