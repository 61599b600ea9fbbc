/*
 * Lets a signed-in user write a text status, pick a category from a bottom sheet and upload it
 * through a Retrofit service. onCreate wires the views, shows the profile name and photo saved in
 * the "newuser" preferences, fills in the text when the activity is opened by a plain-text share,
 * and starts a pulsing animation on the post button. The bottom sheet hands the chosen category
 * back through getCategory. The post button calls addNewPost only once a category name is set and
 * the text passes the length checks. Any server reply reopens DashBoard in a fresh task, and the
 * fragment extra depends on whether the body reads "DONE".
 */
package com.application.tamilstatusdp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.application.tamilstatusdp.Fragments.BottomSheetCat;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.ui.AutoFitEditText;
import com.application.tamilstatusdp.ui.CustomProgressDialog;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.CategoryCallback;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

import es.dmoral.toasty.Toasty;

/**
 * Implements CategoryCallback so BottomSheetCat can hand the user's chosen category back to this
 * activity.
 */
public class PostText extends AppCompatActivity implements CategoryCallback{
    AutoFitEditText postText;
    ImageView back,profileImage,catImageView;
    /**
     * Category id set by getCategory and sent with the post; it keeps the int default of 0 until a
     * category is picked.
     */
    int cat;
    Intent intent;
    CustomProgressDialog customDialog;
    public CategoryCallback callback;
    /**
     * Sent as the post type; the post button's click handler only goes on to upload while this
     * equals 1.
     */
    public int postType=1;
    LinearLayout post_button,linearLayout,layout,gifUpload,imageUpload;
    private Toolbar toolbar;
    DataBaseHelper dataBaseHelper;
    TextView profileTitle,catTextView;
    private FirebaseAuth mAuth;
    FirebaseUser user;
    RelativeLayout selectCat;
    SharedPreferences sp;
    /**
     * catname also acts as the "category chosen" flag: the post button refuses to upload while it
     * is null or empty.
     */
    String catname,catimage;
    CardView catview;
    String s_user_name,s_user_mobile,s_user_image,s_user_status;
    MovieServiceOld movieService;

    /**
     * Returns a Call that has not been run yet; the caller has to enqueue it before anything is
     * sent.
     */
    private Call<ResponseBody> postStatus(int cat,int type,String uid,String status) {
        return movieService.postStatus(cat,type,uid,status);
    }

    public void addNewPost(int cat){
        // When there is no network this returns without any message or dialog.
        if(UserStatus.isNetworkConnected(this)){
            customDialog = new CustomProgressDialog(this, getResources().getString(R.string.uploading));
            customDialog.show();

            // The text is read when the request is built, so edits made while it is uploading are
            // not sent. enqueue runs the request off the main thread and delivers the callbacks
            // back on it.
            postStatus(cat, postType,user.getUid(), postText.getText().toString()).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    // Starts as "error" so that a null body, or an IOException while reading it,
                    // falls through to the failure branch below.
                    String responseString="error";
                    try{
                        ResponseBody body=response.body();
                        if(body!=null){
                            // string() reads the whole body into memory and can only be read once
                            // per response.
                            responseString=body.string();
                        }
                    }catch(IOException e){
                        e.printStackTrace();
                    }
                    Log.e("Bingo..","response :"+responseString);
                    if (customDialog.isShowing()) customDialog.dismiss();
                    Intent intent=new Intent(PostText.this,DashBoard.class);

                    // Success needs an exact match; a body of "DONE\n" or "done" takes the error
                    // branch and opens DashBoard with fragment 1 instead of 4.
                    if(responseString.equals("DONE")){
                        Toasty.success(getApplicationContext(), getString(R.string.uploaddone),Toast.LENGTH_SHORT).show();
                        intent.putExtra("fragment",4);
                    }else{
                        Toasty.error(getApplicationContext(), getString(R.string.error_msg_unknown),Toast.LENGTH_SHORT).show();
                        intent.putExtra("fragment",1);
                    }
                    // These flags clear the back stack, so DashBoard becomes the only activity in
                    // the task. finish() also closes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a transport failure the user stays on this screen with their text kept,
                    // so they can tap post again.
                    Toasty.error(getApplicationContext(), getString(R.string.nointernet),Toast.LENGTH_SHORT).show();
                    if (customDialog.isShowing()) customDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void getCategory(int cat, String catname, String catimage) {
        Log.e("Category",cat+catname+catimage);
        this.cat=cat;
        this.catname=catname;
        this.catimage=catimage;
        // The card only shows for a non-empty name. The fields above are still overwritten, so an
        // empty name clears an earlier choice as far as the post button is concerned.
        if(catname!=null&&!catname.isEmpty()){
            catview.setVisibility(View.VISIBLE);
            catTextView.setText(catname);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .priority(Priority.HIGH);
            GlideImageLoader imageLoader = new GlideImageLoader(catImageView);
            imageLoader.loadSimple(catimage, options);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_post);
        // The service is built before any click handler can call postStatus, which depends on
        // movieService being set.
        movieService = new RetrofitManager(this).getRetrofit().create(MovieServiceOld.class);
        mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        // With no signed-in user this starts the login screen and finishes, but the rest of
        // onCreate still runs in this call.
        if(user==null){
            Toasty.warning(getApplicationContext(), getResources().getString(R.string.loginfirst), Toast.LENGTH_SHORT,true).show();
            startActivity(new Intent(this, NewLogin.class));
            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
            finish();
        }
        // Kept in a field so the anonymous click listener below can pass this activity to
        // BottomSheetCat as its callback.
        callback=this;
        intent=getIntent();
        // Profile values fall back to empty strings when the keys are missing, so the title and
        // image loader get "" rather than null.
        sp=getSharedPreferences("newuser",MODE_PRIVATE);
        s_user_name=sp.getString("name","");
        s_user_image=sp.getString("photo","");
        s_user_mobile=sp.getString("mobile","");
        s_user_status=sp.getString("status","");
        catview=findViewById(R.id.cat);
        catTextView=findViewById(R.id.catname);
        catImageView=findViewById(R.id.catimage);
        selectCat=findViewById(R.id.selectcat);
        back=findViewById(R.id.backView);
        layout=findViewById(R.id.up);
        linearLayout=findViewById(R.id.in);
        profileTitle=findViewById(R.id.profile_title);
        post_button=findViewById(R.id.post_button);
        profileImage=findViewById(R.id.profile_image);
        postText=findViewById(R.id.posttext);
        postText.setMinTextSize(50);
        postText.setHint(UserStatus.getConfig(this).getPoststring());
        String action = intent.getAction();
        String type = intent.getType();
        dataBaseHelper = new DataBaseHelper(this);
        final Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        final Animation zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);

        // Each animation starts the other when it ends, so starting zoomout here makes the post
        // button pulse for as long as the activity lives.
        post_button.startAnimation(zoomout);
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                post_button.startAnimation(zoomout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                post_button.startAnimation(zoomin);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        selectCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetCat bottomSheetFragment = new BottomSheetCat(callback);
                bottomSheetFragment.show(getSupportFragmentManager(), "BottomSheet Fragment");
            }
        });

        // Handles a share from another app: only ACTION_SEND with type exactly "text/plain" and a
        // non-null EXTRA_TEXT fills the box.
        if(Intent.ACTION_SEND.equals(action) && type != null){
               if("text/plain".equals(type)){
                String sharedText=intent.getStringExtra(Intent.EXTRA_TEXT);
                if(sharedText!=null){
                    postText.setText(sharedText);
                }
            }
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .priority(Priority.HIGH);
        GlideImageLoader imageLoader = new GlideImageLoader(profileImage);
        imageLoader.loadSimple(s_user_image, options);

        post_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: category first, then empty text, then length. For
                // example, 0 characters sets an error on the field, 20 shows the messagelimit
                // toast, and 31 or more uploads.
                if(catname!=null&&!catname.isEmpty()) {
                    if(postType==1) {
                        if (postText.getText().length() > 0) {
                            if(postText.getText().length()>30){
                                addNewPost(cat);
                            }else {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.messagelimit), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            postText.setError("Enter Some Text");
                        }
                    }
                }else{
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.messagecat), Toast.LENGTH_LONG).show();

                }
            }
        });

        // The back arrow finishes the activity without asking, so any typed text is lost.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the cached name from preferences, not the name on the FirebaseUser.
        profileTitle.setText(s_user_name);

    }
}
