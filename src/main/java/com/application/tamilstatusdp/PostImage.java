/*
 * Drives a three-step post. The user must be signed in with Firebase, picks an image through
 * Gallery and a category through BottomSheetCat, then uploads. The upload reports progress through
 * the UploadCallbacks methods and delivers its server reply as an EventBus event tagged response.
 * onEvent reads the image field from that reply and makes a second call, postStatus, which creates
 * the status. The progress dialog spans both calls and also marks that an upload is under way.
 */
package com.application.tamilstatusdp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.application.tamilstatusdp.Fragments.BottomSheetCat;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.mediapicker.Gallery;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.CategoryCallback;
import com.application.tamilstatusdp.utils.UserStatus;
import com.application.tamilstatusdp.vidup.EventModel;
import com.application.tamilstatusdp.vidup.NetworkCallNew;
import com.application.tamilstatusdp.vidup.PostDataVideoNew;
import com.application.tamilstatusdp.vidup.ProgressRequestBody;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import es.dmoral.toasty.Toasty;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The image status composer: an image picked in the in-app Gallery and a category from
 * BottomSheetCat; the image is uploaded, then posted as a type 2 status through MovieServiceOld.
 */
public class PostImage extends AppCompatActivity implements CategoryCallback, ProgressRequestBody.UploadCallbacks {
    ImageView mainImage, catImageView, profileImage;
    FrameLayout imageView;
    RelativeLayout selectImage, selectCat;
    CardView catview;
    TextView catTextView, profileTitle;
    /**
     * picturePath is null until Gallery returns a file and again after clear; catname is null or
     * empty until a category is chosen.
     */
    String picturePath, catname;
    /**
     * Stays 0 until getCategory runs; the post button refuses to upload before then because
     * catname is still unset.
     */
    int cat;
    FirebaseUser user;
    MovieServiceOld movieService;
    ProgressDialog mProgressDialog;

    /**
     * Registered as a field so that it exists before the activity starts, as the result API
     * requires; a cancelled or empty result leaves the current image untouched.
     */
    ActivityResultLauncher<Intent> pickImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // Gallery returns a file path, not a content URI, so the image is loaded with
            // Uri.fromFile.
            picturePath = result.getData().getStringExtra("filePath");
            selectImage.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            mainImage.setImageURI(Uri.fromFile(new File(picturePath)));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_post);
        movieService = new RetrofitManager(this).getRetrofit().create(MovieServiceOld.class);
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Without a Firebase user the screen closes at once and opens sign-in; the return skips
        // all view setup.
        if (user == null) {
            Toasty.warning(getApplicationContext(), getString(R.string.loginfirst), Toast.LENGTH_SHORT, true).show();
            startActivity(new Intent(this, NewLogin.class));
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
            finish();
            return;
        }
        // Written by NewLogin after sign-in; missing values show an empty name and the placeholder
        // photo.
        SharedPreferences sp = getSharedPreferences("newuser", MODE_PRIVATE);
        selectImage = findViewById(R.id.selectImage);
        imageView = findViewById(R.id.imageView);
        mainImage = findViewById(R.id.image);
        catview = findViewById(R.id.cat);
        catTextView = findViewById(R.id.catname);
        catImageView = findViewById(R.id.catimage);
        selectCat = findViewById(R.id.selectcat);
        profileTitle = findViewById(R.id.profile_title);
        profileImage = findViewById(R.id.profile_image);
        profileTitle.setText(sp.getString("name", ""));
        new GlideImageLoader(profileImage).loadSimple(sp.getString("photo", ""),
                new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder));

        selectImage.setOnClickListener(v -> selectImage());
        selectCat.setOnClickListener(v -> new BottomSheetCat(this).show(getSupportFragmentManager(), "BottomSheet Fragment"));
        findViewById(R.id.clear).setOnClickListener(v -> {
            picturePath = null;
            mainImage.setImageResource(0);
            imageView.setVisibility(View.GONE);
            selectImage.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.backView).setOnClickListener(v -> finish());
        findViewById(R.id.post_button).setOnClickListener(v -> {
            // The checks run in the order image, category, network, so with neither image nor
            // category chosen only the image message appears.
            if (picturePath == null) {
                Toast.makeText(getApplicationContext(), getString(R.string.messageimage), Toast.LENGTH_LONG).show();
            } else if (catname == null || catname.isEmpty()) {
                Toast.makeText(getApplicationContext(), getString(R.string.messagecat), Toast.LENGTH_LONG).show();
            } else if (UserStatus.isNetworkConnected(this)) {
                uploadImage();
            } else {
                Toasty.error(getApplicationContext(), getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
            }
        });
        // Opens the picker straight away, so a new post starts in the gallery.
        selectImage();
    }

    public void selectImage() {
        Intent intent = new Intent(this, Gallery.class);
        intent.putExtra("title", getString(R.string.selectimage));
        intent.putExtra("mode", 0);
        pickImage.launch(intent);
    }

    void uploadImage() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage(getString(R.string.uploading));
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        // This activity is passed for both of the last two parameters; progress arrives in
        // onProgressUpdate and the server reply later in onEvent.
        NetworkCallNew.VideoUploadNew(picturePath, new PostDataVideoNew(1, 2, cat, user.getUid()), this, this);
    }

    @Override
    public void getCategory(int cat, String catname, String catimage) {
        this.cat = cat;
        this.catname = catname;
        // The card appears only for a named category; cat and catname are stored either way.
        if (catname != null && !catname.isEmpty()) {
            catview.setVisibility(View.VISIBLE);
            catTextView.setText(catname);
            new GlideImageLoader(catImageView).loadSimple(catimage,
                    new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder));
        }
    }

    /** The upload's reply: status 1 with the image's address posts it, anything else is shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel eventModel) {
        // Events with other tags are ignored, and so is any reply that arrives when no upload
        // dialog is showing, for example after an earlier reply already dismissed it.
        if (!eventModel.isTagMatchWith("response") || mProgressDialog == null || !mProgressDialog.isShowing()) return;
        try {
            JSONObject reply = new JSONObject(eventModel.getMessage());
            // status must be the string 1; a missing status or image field throws JSONException
            // and shows the generic error.
            if (reply.getString("status").equals("1")) {
                // The dialog stays up during this second call; 2 is the image status type.
                movieService.postStatus(cat, 2, user.getUid(), reply.getString("image")).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A null body keeps the text error, which falls into the failure branch
                        // below.
                        String responseString = "error";
                        try {
                            if (response.body() != null) responseString = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mProgressDialog.dismiss();
                        Intent intent = new Intent(PostImage.this, DashBoard.class);
                        // Only the exact reply DONE counts as success and opens DashBoard on
                        // categories (4); anything else opens it on the user page (1).
                        if (responseString.equals("DONE")) {
                            Toasty.success(getApplicationContext(), getString(R.string.uploaddone), Toast.LENGTH_SHORT).show();
                            intent.putExtra("fragment", 4);
                        } else {
                            Toasty.error(getApplicationContext(), getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
                            intent.putExtra("fragment", 1);
                        }
                        // Both outcomes replace the task, so back does not return to the composer.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure keeps the composer open with its image and category,
                        // so the user can tap post again.
                        mProgressDialog.dismiss();
                        Toasty.error(getApplicationContext(), getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
                    }
                });
                // Returns so that the dialog is not dismissed before postStatus answers.
                return;
            }
            // Any other status shows the server's msg text, or the generic error if there is none.
            Toast.makeText(this, reply.optString("msg", getString(R.string.error_msg_unknown)), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            Toast.makeText(this, getString(R.string.error_msg_unknown), Toast.LENGTH_LONG).show();
        }
        mProgressDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only between onStart and onStop, so onEvent runs while the activity is
        // visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // The horizontal dialog's default maximum is 100, so a percentage maps straight onto it.
        mProgressDialog.setProgress(percentage);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void uploadStart() {
    }
}
