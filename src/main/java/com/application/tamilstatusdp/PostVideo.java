/*
 * Lets a signed-in user pick a video, choose a category and upload it as a new post. onCreate
 * checks the login, reads the cached profile, wires the views and opens the system photo picker at
 * once. The picker result (or the older onActivityResult path) sets picturePath, videoUri and
 * postType. The post button requires a file and a category, then uploadVideo shows a progress bar
 * and hands the file to NetworkCallNew. onEvent reads the server reply, and on success addNewPost
 * sends the returned URLs through Retrofit, where NewPostCallback moves to the dashboard. The
 * fields cat, catname, postType and mProgressDialog are shared across these steps.
 */
package com.application.tamilstatusdp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.application.tamilstatusdp.Fragments.BottomSheetCat;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.mediapicker.utils.AppUtil;
import com.application.tamilstatusdp.ui.CustomProgressDialog;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.CategoryCallback;
import com.application.tamilstatusdp.utils.ImageUtil;
import com.application.tamilstatusdp.utils.UserStatus;
import com.application.tamilstatusdp.vidup.EventModel;
import com.application.tamilstatusdp.vidup.NetworkCallNew;
import com.application.tamilstatusdp.vidup.PostDataVideoNew;
import com.application.tamilstatusdp.vidup.ProgressRequestBody;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import es.dmoral.toasty.Toasty;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostVideo extends AppCompatActivity implements CategoryCallback, ProgressRequestBody.UploadCallbacks {

    /**
     * Decoded pixels of an image shared into the activity via ACTION_SEND; decoded only once and
     * reset to null by the close button.
     */
    private Bitmap bitmap;
    /**
     * Set to this activity in onCreate and handed to BottomSheetCat, so the chosen category comes
     * back through getCategory.
     */
    public CategoryCallback callback;

    /**
     * Category id stored by getCategory and sent with the post in addNewPost.
     */
    int cat;
    String catimage;
    /**
     * Null or empty means no category is chosen yet, and the post button then shows a message
     * instead of uploading.
     */
    String catname;
    CardView catview;
    CustomProgressDialog customDialog;
    DataBaseHelper dataBaseHelper;
    Uri imageUri;
    Intent intent;
    private FirebaseAuth mAuth;
    private ProgressDialog mProgressDialog;
    MovieServiceOld movieService;
    String s_user_image;
    String s_user_mobile;
    String s_user_name;
    String s_user_status;
    SharedPreferences sp;
    private Toolbar toolbar;
    FirebaseUser user;
    /**
     * File Uri built from picturePath; a non-null value enables the post button and is what the
     * preview dialog plays.
     */
    Uri videoUri;
    /**
     * 2 by default, after clearing and for shared images; 3 once the picked file's type is
     * "Video". Passed to the upload request and to postVideo.
     */
    public int postType = 2;
    /**
     * Filesystem path resolved from the content Uri by ImageUtil.getPathImage; this path, not the
     * Uri, is what uploadVideo sends.
     */
    String picturePath = "";
    /**
     * Request code that onActivityResult accepts; any other code is ignored.
     */
    private int PICK_VIDEO = 1002;

    ImageView catImageView, profileImage, mainImage, back;

    TextView profileTitle, catTextView;

    RelativeLayout selectImage, selectCat;

    FrameLayout imageView;

    ImageView closeImage;

    LinearLayout post_button;

    LinearLayout imageUpload, gifUpload;

    /**
     * Only builds the Retrofit call; nothing is sent until addNewPost enqueues it.
     */
    private Call<ResponseBody> postVideo(int cat, int type, String uid, String video, String vimage, String time) {
        return this.movieService.postVideo(cat, type, uid, video, vimage, time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_post);
        // The service must exist before the post button can reach addNewPost, so it is created
        // first.
        this.movieService = new RetrofitManager(this).getRetrofit().create(MovieServiceOld.class);
        this.mAuth = FirebaseAuth.getInstance();
        this.user = this.mAuth.getCurrentUser();
        // Without a signed-in Firebase user the screen shows a warning, opens the login screen and
        // finishes.
        if (this.user == null) {
            Toasty.warning(getApplicationContext(), getResources().getString(R.string.loginfirst), Toast.LENGTH_SHORT, true).show();
            startActivity(new Intent(this, NewLogin.class));
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
            finish();
        }
        this.callback = this;
        this.intent = getIntent();
        // Missing profile fields read as empty strings.
        this.sp = getSharedPreferences("newuser", MODE_PRIVATE);
        this.s_user_name = this.sp.getString("name", "");
        this.s_user_image = this.sp.getString("photo", "");
        this.s_user_mobile = this.sp.getString("mobile", "");
        this.s_user_status = this.sp.getString("status", "");
        this.selectImage = findViewById(R.id.selectImage);
        this.imageView = findViewById(R.id.imageView);
        this.mainImage = findViewById(R.id.image);
        this.closeImage = findViewById(R.id.clear);
        this.catview = findViewById(R.id.cat);
        this.catTextView = findViewById(R.id.catname);
        this.catImageView = findViewById(R.id.catimage);
        this.selectCat = findViewById(R.id.selectcat);
        this.back = findViewById(R.id.backView);
        this.profileTitle = findViewById(R.id.profile_title);
        this.post_button = findViewById(R.id.post_button);
        final Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        final Animation zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
        // Starting zoomout begins the cycle: its end starts zoomin, whose end starts zoomout
        // again, with no stop condition.
        this.post_button.startAnimation(zoomout);
        // The two animations restart each other so the post button keeps pulsing
        zoomin.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PostVideo.this.post_button.startAnimation(zoomout);
            }
        });
        zoomout.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PostVideo.this.post_button.startAnimation(zoomin);
            }
        });
        this.selectCat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The sheet reports the user's choice back through callback, which lands in
                // getCategory.
                new BottomSheetCat(PostVideo.this.callback).show(PostVideo.this.getSupportFragmentManager(), "BottomSheet Fragment");
            }
        });
        this.profileImage = findViewById(R.id.profile_image);
        // Action and MIME type are read here for the share handling further down.
        String action = this.intent.getAction();
        String type = this.intent.getType();
        this.dataBaseHelper = new DataBaseHelper(this);
        // The picker opens as soon as the screen is created, so the user goes straight to media
        // selection; its result arrives in pickMedia.
        selectVideo();
        this.selectImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PostVideo.this.selectVideo();
            }
        });
        this.mainImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the thumbnail opens a dialog that plays the currently selected videoUri
                // until OK is pressed.
                final Dialog dialog = new Dialog(PostVideo.this);
                // It must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.introvid);
                dialog.show();
                // Applied after show() so the dialog's window exists.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                dialog.getWindow().setAttributes(layoutParams);
                VideoView videoView = dialog.findViewById(R.id.videoView);
                dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                videoView.setVideoURI(PostVideo.this.videoUri);
                videoView.start();
            }
        });
        this.closeImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing runs only while a selection is on screen.
                if (PostVideo.this.imageView.getVisibility() == View.VISIBLE) {
                    PostVideo.this.mainImage.setImageResource(0);
                    PostVideo.this.imageView.setVisibility(View.GONE);
                    PostVideo.this.catview.setVisibility(View.GONE);
                    PostVideo.this.selectImage.setVisibility(View.VISIBLE);
                    PostVideo.this.imageUri = null;
                    PostVideo.this.videoUri = null;
                    PostVideo.this.postType = 2;
                    PostVideo.this.bitmap = null;
                    PostVideo.this.catname = "";
                }
            }
        });
        // Because && short-circuits, imageUri is only assigned from EXTRA_STREAM when the intent
        // is a send of an image type, and the block runs only if that extra is present.
        if (Intent.ACTION_SEND.equals(action) && type != null && type.startsWith("image/") && (this.imageUri = this.intent.getParcelableExtra(Intent.EXTRA_STREAM)) != null) {
            try {
                if (this.bitmap == null) {
                    this.bitmap = BitmapFactory.decodeFileDescriptor(getContentResolver().openFileDescriptor(this.imageUri, "r").getFileDescriptor());
                }
                this.selectImage.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                this.mainImage.setImageBitmap(this.bitmap);
                // Setting picturePath and videoUri makes a shared image postable; postType stays 2
                // because it is not a video.
                this.picturePath = ImageUtil.getPathImage(this, this.imageUri);
                this.videoUri = Uri.fromFile(new File(this.picturePath));
                this.postType = 2;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The profile picture uses the placeholder both while loading and on failure, so an empty
        // stored photo URL still shows an image.
        new GlideImageLoader(this.profileImage).loadSimple(this.s_user_image, new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).priority(Priority.HIGH));
        this.post_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no selected file the tap does nothing; with a file but no category it shows
                // a message and returns.
                if (PostVideo.this.videoUri != null) {
                    if (PostVideo.this.catname == null || PostVideo.this.catname.isEmpty()) {
                        Toast.makeText(PostVideo.this.getApplicationContext(), PostVideo.this.getResources().getString(R.string.messagecat), Toast.LENGTH_LONG).show();
                        return;
                    }
                    PostVideo.this.uploadVideo(PostVideo.this.postType);
                }
            }
        });
        this.back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PostVideo.this.finish();
            }
        });
        this.profileTitle.setText(this.s_user_name);
    }

    /**
     * Asks the system photo picker for either an image or a video; the choice is delivered to
     * pickMedia, not to onActivityResult.
     */
    public void selectVideo() {
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(PickVisualMedia.ImageAndVideo.INSTANCE)
                .build());
    }


    @Override
    public void uploadStart() {

    }

    @Override
    public void onError() {

    }

    /**
     * Writes the upload percentage into the horizontal bar; it depends on uploadVideo having
     * created mProgressDialog first.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        mProgressDialog.setProgress(percentage);

    }

    @Override
    public void onFinish() {

    }

    /**
     * Shows a non-cancellable-by-outside-touch progress bar, then starts the file upload. The
     * dialog stays up until onEvent or NewPostCallback dismisses it.
     */
    public void uploadVideo(int postType) {
        // A new dialog is built for each upload. NewPostCallback and onEvent always read this
        // latest instance.
        this.mProgressDialog = new ProgressDialog(this);
        this.mProgressDialog.setIndeterminate(false);
        // A bar filled by onProgressUpdate.
        this.mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.mProgressDialog.setTitle("Video Upload");
        this.mProgressDialog.setMessage("Uploading Video");
        this.mProgressDialog.setCanceledOnTouchOutside(false);
        this.mProgressDialog.show();
        // The local path is uploaded, and this activity is passed in both callback positions, so
        // its progress methods receive updates.
        NetworkCallNew.VideoUploadNew(this.picturePath, new PostDataVideoNew(1, postType, 1, "sss"), this, this);
    }

    /**
     * Handles the reply to the metadata post sent by addNewPost, ending the upload flow either
     * way.
     */
    private class NewPostCallback implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            String responseString;
            try {
                ResponseBody body = response.body();
                // A null body or a read failure becomes "error", which falls into the failure
                // branch below.
                responseString = body != null ? body.string() : "error";
            } catch (IOException e) {
                e.printStackTrace();
                responseString = "error";
            }
            Log.e("Bingo..", "response :" + responseString);
            if (PostVideo.this.mProgressDialog.isShowing()) {
                PostVideo.this.mProgressDialog.dismiss();
            }
            Intent intent = new Intent(PostVideo.this, DashBoard.class);
            // Only the exact body "DONE" counts as success: the dashboard opens with fragment 4,
            // while anything else, such as "error", opens it with fragment 1.
            if (responseString.equals("DONE")) {
                Toasty.success(PostVideo.this.getApplicationContext(), PostVideo.this.getString(R.string.uploaddone), Toast.LENGTH_SHORT).show();
                intent.putExtra("fragment", 4);
            } else {
                Toasty.error(PostVideo.this.getApplicationContext(), PostVideo.this.getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
                intent.putExtra("fragment", 1);
            }
            // The dashboard starts as the only activity in a new task, so Back cannot return to
            // this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PostVideo.this.startActivity(intent);
            PostVideo.this.finish();
        }

        /**
         * On a network failure the screen stays open with the dialog dismissed, so the user can
         * tap post again.
         */
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Toasty.error(PostVideo.this.getApplicationContext(), PostVideo.this.getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
            if (PostVideo.this.mProgressDialog.isShowing()) {
                PostVideo.this.mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Sends the category, postType, user id and the two uploaded URLs, stamped with the current
     * time in milliseconds as a decimal string. When no network is detected, no request is made.
     */
    public void addNewPost(int cat, String videoUrl, String imageUrl) {
        if (UserStatus.isNetworkConnected(this)) {
            postVideo(cat, this.postType, this.user.getUid(), videoUrl, imageUrl, "" + new Date().getTime()).enqueue(new NewPostCallback());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Reads a frame from the local video file and shows it as the selection thumbnail;
     * createVideoThumbnail returns null when it cannot read the file, which leaves the image
     * empty.
     */
    public void createVideoThumbNail(String videoUrl) {
        Log.e("Path", videoUrl);
        Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(videoUrl,
                MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        mainImage.setImageBitmap(bmThumbnail);
    }

    /**
     * Registered as a field initializer, so the launcher exists before onCreate calls selectVideo,
     * which registerForActivityResult requires. A null Uri means the user closed the picker
     * without choosing.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new PickVisualMedia(), imageUri -> {
        if (imageUri != null) {
            Log.d("PhotoPicker", "Selected URI: " + imageUri);
            String type;
            this.imageUri = imageUri;
            this.picturePath = ImageUtil.getPathImage(this, imageUri);
            // The file kind is decided from the resolved path by AppUtil.getFileType; only the
            // value "Video" changes the view below.
            type = AppUtil.getFileType(this.picturePath);
            Log.e("File Path", " " + picturePath);
            // videoUri is set for every selected file, images included. postType becomes 3 only when
            // the file type is "Video"; otherwise it stays 2, as set by default and on clearing.
            videoUri = Uri.fromFile(new File(picturePath));
            try {
                Log.e("Video", type);
                // Only a video swaps the picker panel for the thumbnail and sets postType to 3; a
                // picked image leaves the panel visible.
                if (type.equals("Video")) {
                    selectImage.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    createVideoThumbNail(this.picturePath);
                    Log.e("Picture Actual Path", picturePath);
                    postType = 3;
                }
            } catch (Exception exception) {
                Log.e("onActivityResult()", exception.toString());
            }
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    });

    /**
     * Always overwrites the stored id, name and image. The category card is shown and filled only
     * when the name is non-empty, so an empty name keeps the post button blocked.
     */
    @Override
    public void getCategory(int cat, String catname, String catimage) {
        Log.e("Category", cat + catname + catimage);
        this.cat = cat;
        this.catname = catname;
        this.catimage = catimage;
        if (catname != null && !catname.isEmpty()) {
            this.catview.setVisibility(View.VISIBLE);
            this.catTextView.setText(catname);
            new GlideImageLoader(this.catImageView).loadSimple(catimage, new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).priority(Priority.HIGH));
        }
    }

    /**
     * Older result path that repeats the pickMedia handling for results carrying request code
     * PICK_VIDEO.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String type ;
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RequestCode", "" + resultCode);
        Log.e("RequestCode", "" + requestCode);
        // Handles only results for PICK_VIDEO (1002) that carry data.
        if (requestCode != PICK_VIDEO || data == null) {
            Log.i("VideoPicker", "resultCode: " + resultCode);
            if (resultCode == RESULT_CANCELED) {
                Log.i("VideoPicker", "User cancelled");
                return;
            }
            return;
        }

        // Same steps as pickMedia: resolve the path, build videoUri, and switch to the thumbnail
        // only for videos.
        this.imageUri = data.getData();
        this.picturePath = ImageUtil.getPathImage(this, imageUri);
      type = AppUtil.getFileType(this.picturePath);
        Log.e("File Path", " " + picturePath);
        videoUri = Uri.fromFile(new File(picturePath));
        try {
            Log.e("Video", type);
            if (type.equals("Video")) {
                selectImage.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                createVideoThumbNail(this.picturePath);
                Log.e("Picture Actual Path", picturePath);
                postType = 3;
            }
        } catch (Exception exception) {

            Log.e("onActivityResult()", exception.toString());

        }


    }

    /**
     * Runs on the main thread, ignores events whose tag is not "response", and acts only while the
     * upload dialog is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel eventModel) {
        if (!eventModel.isTagMatchWith("response")) {
            return;
        }
        Log.e("This is Response", "Response from Server:\n" + eventModel.getMessage());
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            try {
                JSONObject reply = new JSONObject(eventModel.getMessage());
                // The status arrives as a string and is parsed to an int: 0 carries an error
                // message to show, and 1 carries the uploaded image and video URLs.
                int status = Integer.parseInt(reply.getString("status"));
                if (status == 0) {
                    Toast.makeText(this, reply.getString("msg"), Toast.LENGTH_LONG).show();
                    // A rejected upload ends here: the message is shown and the dialog closed,
                    // leaving the selection on screen.
                    if (this.mProgressDialog.isShowing()) {
                        this.mProgressDialog.dismiss();
                    }
                } else if (status == 1) {
                    String imageUrl = reply.getString("image");
                    String videoUrl = reply.getString("video");
                    Log.e("Data", "Image:" + imageUrl + "\nVideo:" + videoUrl);
                    // The post is created only when both returned URLs contain the expected media
                    // prefix.
                    if (imageUrl.contains("http://media.example/tamil/videos/") && videoUrl.contains("http://media.example/tamil/videos/")) {
                        Log.e("Inside", "Image:");
                        // The dialog stays open here; NewPostCallback closes it when the metadata
                        // post returns.
                        addNewPost(this.cat, videoUrl, imageUrl);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (this.mProgressDialog.isShowing()) {
                    this.mProgressDialog.dismiss();
                }
            }
            try {
                // Holds the main thread for three seconds after the reply has been handled.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                if (this.mProgressDialog.isShowing()) {
                    this.mProgressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Registering in onStart and unregistering in onStop keeps the EventBus subscription matched
     * to the visible lifetime, so replies arriving while stopped do not reach onEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
