/*
 * Lets the signed-in user edit a profile (name, status, mobile number and photo), starting from
 * the values cached in the "newuser" preferences. A photo is picked with the system photo picker
 * and cropped by UCrop into a square JPEG in the cache directory, and only a finished crop marks
 * the image as changed. On save, the three text fields must be non-empty. If anything changed, the
 * text is written to preferences and then sent through MovieServiceOld, carrying Base64 image data
 * when the photo changed and the stored photo value otherwise. Any server reply ends by opening
 * DashBoard and closing this screen, while a network failure or no connection leaves the user here
 * to retry.
 */
package com.application.tamilstatusdp;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.ui.CustomProgressDialog;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import es.dmoral.toasty.Toasty;

public class ProfileUpdate extends AppCompatActivity {

    Intent intent;

    /**
     * The unprefixed strings hold what the user typed at save time, and the s_ strings hold the
     * values read from preferences in onCreate. A mismatch between a pair is what marks the text
     * as changed.
     */
    String user_name;
    String s_user_name;

    String user_image;
    String s_user_image;


    String user_mobile;
    String s_user_mobile;

    String user_status;
    String s_user_status;


    /**
     * Read from preferences and sent unchanged with every upload, since the screen offers no field
     * to edit it.
     */
    String s_user_uid;

    FirebaseAuth firebaseAuth;
    FirebaseUser firebaseUser;

    /**
     * first comes from the launch intent's "first" extra, defaulting to 0. Image_Request_Code is
     * set to 200.
     */
    int first, Image_Request_Code = 200;

    EditText name, status, mobile;


    MovieServiceOld movieService;

    CustomProgressDialog dialog, customDialog;
    /**
     * Set by the save button when any text field differs from its stored value. Together with
     * imageChange it decides whether an upload happens at all.
     */
    boolean datachange = false;

    private ImageView imageView;

    /**
     * resultUri is the cropped file returned by UCrop, and it is read back as a bitmap when
     * uploading.
     */
    Uri resultUri, mCropImageUri;

    SharedPreferences sp;

    String wantPermission = Manifest.permission.READ_PHONE_STATE;
    private static final int PERMISSION_REQUEST_CODE = 1;

    RelativeLayout photoButton;
    LinearLayout signUpButton;

    ImageView back;

    /**
     * Taken from the "finish" intent extra, defaulting to true. When true, leaving by the back
     * arrow or the back key also opens DashBoard.
     */
    boolean finishOnBack = true;
    /**
     * Becomes true only after a successful crop. It selects the image upload path and makes a good
     * reply be saved as the new photo value.
     */
    boolean imageChange = false;
    boolean statusChange = false;
    boolean phoneChange = false;

    /**
     * The last picked URI, so that picking the same item again is ignored by the picker callback.
     */
    Uri selectedImage;

    /**
     * The picker launcher is registered at construction because registerForActivityResult must run
     * before the activity starts. The pickMedia field has no initializer, so this assignment is
     * kept.
     */
    public ProfileUpdate() {
        pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
            // A null URI (picker dismissed) and a repeat of the previous pick both fall to the
            // else branch, so no crop is started.
            if (uri != null && !uri.equals(selectedImage)) {
                Log.d("PhotoPicker", "Selected URI: " + uri);
                selectedImage = uri;
                startCrop(uri);
            } else {
                Log.d("PhotoPicker", "No media selected");

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);
        // Forces the window to fill the screen in both directions, whatever size the theme would
        // give it.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        movieService = new RetrofitManager(this).getRetrofit().create(MovieServiceOld.class);


        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();

        intent = getIntent();
        finishOnBack = intent.getBooleanExtra("finish", true);
        first = intent.getIntExtra("first", 0);


        dialog = new CustomProgressDialog(this, "Loading");


        name = findViewById(R.id.username_edittext);
        status = findViewById(R.id.status_edittext);
        mobile = findViewById(R.id.phone_edittext);

        signUpButton = findViewById(R.id.signup_button);
        photoButton = findViewById(R.id.image_view_edit_activity_name_edit_photo);

        imageView = findViewById(R.id.profile_picture);

        // A missing key yields an empty string. A user with nothing stored therefore starts with
        // empty fields and must fill all three before saving.
        sp = getSharedPreferences("newuser", MODE_PRIVATE);
        s_user_name = sp.getString("name", "");
        s_user_image = sp.getString("photo", "");
        s_user_mobile = sp.getString("mobile", "");
        s_user_status = sp.getString("status", "");
        s_user_uid = sp.getString("uid", "");

        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() runs in both cases, and DashBoard is opened first only when
                // finishOnBack is true.
                if (finishOnBack) {
                    startActivity(new Intent(ProfileUpdate.this, DashBoard.class));
                }
                finish();
            }
        });

        // The stored photo is shown circle-cropped at high priority, with the placeholder drawable
        // on a load error.
        RequestOptions options = new RequestOptions();
        options = options.circleCropTransform()
                .error(R.drawable.placeholder)
                .priority(Priority.HIGH);

        GlideImageLoader imageLoader = new GlideImageLoader(imageView);
        imageLoader.loadSimple(s_user_image, options);
        name.setText(s_user_name);
        status.setText(s_user_status);
        mobile.setText(s_user_mobile);


        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageButtonClick();

            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                user_name = name.getText().toString();
                user_status = status.getText().toString();
                user_mobile = mobile.getText().toString();

                if (!s_user_name.equals(user_name) || !s_user_mobile.equals(user_mobile) || !s_user_status.equals(user_status)) {
                    datachange = true;
                }

                // Checks run in the order name, status, mobile, and only the first empty field
                // gets an error. For example, with status and mobile both empty, only status is
                // marked. Whitespace-only text passes, since only the length is tested.
                if (user_name.length() == 0) {

                    name.setError(getString(R.string.empty));

                } else if (user_status.length() == 0) {

                    status.setError(getString(R.string.empty));

                } else if (user_mobile.length() == 0) {

                    mobile.setError(getString(R.string.empty));

                } else {
                    if (!s_user_name.equals(user_name) || !s_user_mobile.equals(user_mobile) || !s_user_status.equals(user_status)) {
                        datachange = true;
                    }

                    // Preferences are committed synchronously before the upload starts. The new
                    // name, mobile and status therefore stay stored locally even if the request
                    // later fails, while the photo key changes only after a good reply.
                    if (imageChange || datachange) {
                        dialog.show();
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("name", user_name);
                        editor.putString("mobile", user_mobile);
                        editor.putString("status", user_status);
                        editor.commit();
                        triggerUpload();
                    } else {
                        // With nothing changed, no request is made and the screen goes straight to
                        // DashBoard.
                        startActivity(new Intent(ProfileUpdate.this, DashBoard.class));
                        finish();
                    }

                }
            }
        });


    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and DashBoard is started afterwards only
        // when finishOnBack is true.
        super.onBackPressed();
        if (finishOnBack) {
            startActivity(new Intent(ProfileUpdate.this, DashBoard.class));
        }
    }


    /**
     * Caps the cropped output at 800 by 800 pixels, so UCrop scales larger crops down to fit
     * within that box.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        try {
            Integer maxWidth = Integer.valueOf(800);
            Integer maxHeight = Integer.valueOf(800);
            if (maxWidth > 10 && maxHeight > 10) {
                uCrop = uCrop.withMaxResultSize(maxWidth, maxHeight);
            }
            return uCrop;
        } catch (NumberFormatException e) {
            Log.e("SS", "Number please", e);
            return uCrop;
        }
    }

    /**
     * Crop output is JPEG at quality 50, with the bottom controls shown and free-style cropping
     * enabled. startCrop then fixes the ratio to 1:1.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        options.setCompressionQuality(50);

        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    /**
     * Scales to a width of maxSizeInPixels and a height derived from the aspect ratio. For
     * example, 1600 by 1200 with a limit of 800 gives a ratio of 1.333, so the width is 800 and
     * the height is 600.
     */
    public static Bitmap getResizedBitmapLessThan500KB(Bitmap bitmap, int maxSizeInPixels) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float aspectRatio = (float) width / height;

        if (aspectRatio > 0) {
            width = maxSizeInPixels;
            height = (int) (maxSizeInPixels / aspectRatio);
        } else {
            height = maxSizeInPixels;
            width = (int) (maxSizeInPixels * aspectRatio);
        }

        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bitmap;
    }

    private void startCrop(@NonNull Uri uri) {
        // The name is fixed within the cache directory, so each crop overwrites the previous
        // result and resultUri is the same URI every time.
        String destinationFileName = "woi";
        destinationFileName += ".jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop = uCrop.withAspectRatio(1, 1);
        // UCrop opens its own activity, and its result comes back through onActivityResult with
        // UCrop.REQUEST_CROP.
        uCrop.start(ProfileUpdate.this);
    }

    private void handleCropResult(@NonNull Intent result) {
        try {


            resultUri = UCrop.getOutput(result);
            imageChange = true;

            // Clearing first forces a reload, because ImageView ignores a URI equal to the one it
            // already shows and the crop destination never changes name.
            imageView.setImageURI(null);


            imageView.setImageURI(resultUri);

        } catch (Exception e) {
            Log.e("onActivityResult()", e.toString());
        }
    }

    /**
     * Called once, from the save button, after the progress dialog is shown and the preferences
     * are written.
     */
    private void triggerUpload() {
        uploadProfile();
    }

    private void uploadProfile() {


        // With a new photo, the cropped file is read back, compressed and Base64 encoded, then
        // sent with imgchange "1". Otherwise imgchange is "0" and the stored photo value is sent
        // in place of image data.
        if (imageChange) {


            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            String img_str = getStringImage(bitmap);

            String username = user_name.replaceAll("[-+.^:,'\"]", "");
            String userstatus = user_status.replaceAll("[-+.^:,'\"]", "");
            String imgchange = "1";
            String fcmid = UserStatus.getFCMID(ProfileUpdate.this);
            Log.e("Name", username);
            Log.e("uid", s_user_uid);
            Log.e("mobile", user_mobile);
            Log.e("status", userstatus);
            Log.e("imgchange", imgchange);

            Log.e("fcmid", fcmid);

            adduserImage(img_str, username, s_user_uid, user_mobile, userstatus, imgchange, fcmid);

        } else {

            String username = user_name.replaceAll("[-+.^:,'\"]", "");
            String userstatus = user_status.replaceAll("[-+.^:,'\"]", "");
            String imgchange = "0";
            String userimage = s_user_image;
            String fcmid = UserStatus.getFCMID(ProfileUpdate.this);
            Log.e("uid", s_user_uid);
            Log.e("mobile", user_mobile);
            Log.e("status", userstatus);
            Log.e("imgchange", imgchange);
            Log.e("userimage", userimage);

            Log.e("fcmid", fcmid);

            adduserPlain(username, s_user_uid, user_mobile, userstatus, imgchange, userimage, fcmid);

        }

    }

    /**
     * These wrappers only build the Retrofit call, and nothing is sent until enqueue is called on
     * it.
     */
    private Call<ResponseBody> userAddImage(String userimage, String username, String user_uid, String user_mobile, String user_status, String imgchange, String fcm) {

        return movieService.userAddImage(userimage, username, user_uid, user_mobile, user_status, imgchange, fcm);


    }

    private Call<ResponseBody> userAddPlain(String username, String user_uid, String user_mobile, String user_status, String imgchange, String userimage, String fcm) {

        return movieService.userAddPlain(username, user_uid, user_mobile, user_status, imgchange, userimage, fcm);


    }


    /**
     * Checks connectivity first, then shows a second progress dialog over the one opened by the
     * save button and sends the request asynchronously.
     */
    public void adduserImage(String userimage, String username, String user_uid, String user_mobile, String user_status, String imgchange, String fcm) {

        if (UserStatus.isNetworkConnected(ProfileUpdate.this)) {

            customDialog = new CustomProgressDialog(ProfileUpdate.this, getResources().getString(R.string.uploading));


            customDialog.show();


            userAddImage(userimage, username, user_uid, user_mobile, user_status, imgchange, fcm).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String res = "error";

                    try {
                        // res starts as "error". An error reply (no body), a failed body read and a
                        // server reply of "error" are therefore treated the same way.
                        if (response.body() != null) res = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Log.e("Bingo..", "response :" + res);

                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }


                    // On a non-error reply after a photo change, the reply text itself is stored
                    // as the new "photo" value, which onCreate later hands to the image loader.
                    if (!res.equals("error")) {

                        if (imageChange) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photo", res);
                            editor.commit();
                        }

                        Toasty.success(ProfileUpdate.this.getApplicationContext(), getString(R.string.uploaddone), Toast.LENGTH_SHORT).show();


                        startActivity(new Intent(ProfileUpdate.this, DashBoard.class));
                        finish();


                    } else {

                        // An "error" reply still leaves the screen for DashBoard; only the toast
                        // differs from the success case.
                        Toasty.error(ProfileUpdate.this.getApplicationContext(), getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ProfileUpdate.this, DashBoard.class));
                        finish();

                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {


                    // On a transport failure the screen stays open with both dialogs closed, so
                    // the user can press save again.
                    Toasty.error(ProfileUpdate.this.getApplicationContext(), getString(R.string.nointernet), Toast.LENGTH_SHORT).show();


                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    dialog.dismiss();

                }


            });
        } else {
            // Offline nothing is sent: the user is told, and can save again.
            dialog.dismiss();
            Toasty.error(ProfileUpdate.this.getApplicationContext(), getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Same flow as adduserImage but without image data. When reached from uploadProfile,
     * imageChange is false, so the photo preference is not touched here.
     */
    public void adduserPlain(String username, String user_uid, String user_mobile, String user_status, String imgchange, String userimage, String fcm) {

        if (UserStatus.isNetworkConnected(ProfileUpdate.this)) {

            customDialog = new CustomProgressDialog(ProfileUpdate.this, getResources().getString(R.string.uploading));


            customDialog.show();


            userAddPlain(username, user_uid, user_mobile, user_status, imgchange, userimage, fcm).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String res = "error";

                    try {
                        if (response.body() != null) res = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Log.e("Bingo..", "response :" + res);

                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }


                    if (!res.equals("error")) {

                        if (imageChange) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("photo", res);
                            editor.commit();
                        }

                        Toasty.success(ProfileUpdate.this.getApplicationContext(), getString(R.string.uploaddone), Toast.LENGTH_SHORT).show();


                        startActivity(new Intent(ProfileUpdate.this, DashBoard.class));
                        finish();


                    } else {

                        Toasty.error(ProfileUpdate.this.getApplicationContext(), getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ProfileUpdate.this, DashBoard.class));
                        finish();

                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {


                    Toasty.error(ProfileUpdate.this.getApplicationContext(), getString(R.string.nointernet), Toast.LENGTH_SHORT).show();


                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    dialog.dismiss();

                }


            });
        } else {
            // Offline nothing is sent: the user is told, and can save again.
            dialog.dismiss();
            Toasty.error(ProfileUpdate.this.getApplicationContext(), getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Compresses to JPEG at quality 50 and Base64 encodes with the DEFAULT flags, which wrap the
     * output into lines. Expects a non-null bitmap.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }


    /**
     * The chosen image reaches the launcher callback registered in the constructor, which starts
     * the crop.
     */
    public void imageButtonClick() {

        // Launch the photo picker and let the user choose only images.
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Crop results are routed by request code, and only a successful crop is passed on. Other
        // requests are only looked at when RESULT_OK.
        if (requestCode == UCrop.REQUEST_CROP) {
            // A cancelled crop or a missing intent leaves the shown image and imageChange as they
            // were.
            if (resultCode == RESULT_OK && result != null) {
                handleCropResult(result);
            }
        } else if (resultCode == RESULT_OK) {
            if (result != null) {
                result.getData();
            }
        }
    }

    /**
     * Launcher for the photo picker
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia;


}
