// Stand-in for TedPermission 2.x (TedPermission.with(..) builder; the served 3.x has another
// API): asks the platform for the permissions that are not held yet, then calls the listener
// with the result.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TedPermission {
    private static int requests;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String deniedMessage;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                listener.onPermissionGranted();
            } else if (context instanceof ComponentActivity) {
                final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                ActivityResultLauncher<String[]> request = ((ComponentActivity) context).getActivityResultRegistry()
                        .register("tedpermission" + (requests++), new ActivityResultContracts.RequestMultiplePermissions(),
                                result -> {
                                    launcher[0].unregister();
                                    List<String> denied = new ArrayList<>();
                                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                                        if (!entry.getValue()) denied.add(entry.getKey());
                                    }
                                    report(denied);
                                });
                launcher[0] = request;
                request.launch(missing.toArray(new String[0]));
            } else {
                // Without a ComponentActivity the missing permissions are reported denied without
                // asking, where TedPermission starts its own activity from any Context.
                report(missing);
            }
        }

        private void report(List<String> denied) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            // Shows a Toast, where TedPermission shows a dialog with a button to the app's
            // settings.
            if (deniedMessage != null) Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
            listener.onPermissionDenied(denied);
        }
    }
}
