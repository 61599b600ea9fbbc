/*
 * Lets the user edit business details (name, mobile, email, address, website) and a logo, with a
 * live preview that mirrors each edit box into a matching TextView. Values are read through
 * BuisnessUtil getters when the screen loads and written through its setters when they change. The
 * logo travels from the photo picker through a UCrop square crop into the app files directory, and
 * the result comes back in onActivityResult under request code 69. The logo's horizontal position
 * is kept as a code of 1, 2 or 3. onCreate must call initView first because every other method
 * uses the views it looks up.
 */
package com.application.tamilstatusdp.customframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.utils.BuisnessUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import es.dmoral.toasty.Toasty;

public class PersonalInfo extends AppCompatActivity {
    /**
     * Holds the output URI of the last successful crop, set only in onActivityResult.
     */
    Uri resultUri = null;
    CardView cardUploadLogo;
    AppCompatImageView imgLogo,imgUploadLogo,imgContentSample,imgWebsite;

    TextView txtName,txtMobile,txtEmail,txtAddress,txtWebsite;

    LinearLayout ltUpload;

    AppCompatEditText etBusinessName;
    AppCompatEditText etBusinessMobile;
    AppCompatEditText etBusinessEmail;
    AppCompatEditText etWebsite;
    AppCompatEditText etAddress;
    ProgressBar pbFinish;

    AppCompatTextView save;
    /**
     * Becomes true after a successful crop or when any field differs from its BuisnessUtil value,
     * and is never reset to false. Once set, any later save with a non-empty name finishes the
     * screen.
     */
    boolean cng = false;

    View vLeft,vCenter,vRight;

    /**
     * Fills each edit box and its preview only when the getter returns a non-empty string, so
     * empty values leave the preview's layout text in place.
     */
    public void initData() {

        if(!BuisnessUtil.getFirmImage(this).equals("")){
            imgLogo.setImageURI(Uri.parse(BuisnessUtil.getFirmImage(this)));
        }
        if(!BuisnessUtil.getFirmName(this).equals("")){
            etBusinessName.setText(BuisnessUtil.getFirmName(this));
            txtName.setText(BuisnessUtil.getFirmName(this));
        }
        if(!BuisnessUtil.getFirmMobile(this).equals("")){
            etBusinessMobile.setText(BuisnessUtil.getFirmMobile(this));
            txtMobile.setText(BuisnessUtil.getFirmMobile(this));
        }
        if(!BuisnessUtil.getFirmEmail(this).equals("")){
            etBusinessEmail.setText(BuisnessUtil.getFirmEmail(this));
            txtEmail.setText(BuisnessUtil.getFirmEmail(this));
        }
        if(!BuisnessUtil.getFirmAddress(this).equals("")){
            etAddress.setText(BuisnessUtil.getFirmAddress(this));
            txtAddress.setText(BuisnessUtil.getFirmAddress(this));
        }
        if(!BuisnessUtil.getFirmWeb(this).equals("")){
            etWebsite.setText(BuisnessUtil.getFirmWeb(this));
            txtWebsite.setText(BuisnessUtil.getFirmWeb(this));
        }
        // Delayed by 200 ms because setLogoGravity builds params from imgLogo's width and height,
        // which are 0 before the first layout pass and would give the logo a 0×0 size.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setLogoGravity();

            }
        }, 200);

    }

    /**
     * Wires five watchers, one per field, so that each keystroke copies the full edit text into
     * the matching preview TextView.
     */
    public void initTextWatcher(){
        TextWatcher businessBrandNameTxt = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtName.setText("");
                // The preview follows the field exactly, so clearing the field leaves the preview
                // empty rather than restoring the layout's default text.
                txtName.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        etBusinessName.addTextChangedListener(businessBrandNameTxt);

        TextWatcher mobileTxt = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtMobile.setText("");
                txtMobile.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        etBusinessMobile.addTextChangedListener(mobileTxt);

        TextWatcher emailTxt = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtEmail.setText("");
                txtEmail.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        etBusinessEmail.addTextChangedListener(emailTxt);

        TextWatcher addressTxt = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtAddress.setText("");
                txtAddress.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        etAddress.addTextChangedListener(addressTxt);

        TextWatcher websiteTxt = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtWebsite.setText("");
                txtWebsite.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        etWebsite.addTextChangedListener(websiteTxt);
    }
    /**
     * Looks up every view and attaches the click handlers. It must run before initData and
     * initTextWatcher, which dereference these fields.
     */
    public void initView(){
        imgContentSample = findViewById(R.id.imgContentSample);
        imgLogo = findViewById(R.id.imgLogo);
        imgUploadLogo = findViewById(R.id.imgUploadLogo);
        cardUploadLogo = findViewById(R.id.cardUploadLogo);
        txtWebsite = findViewById(R.id.txtWebsite);
        imgWebsite = findViewById(R.id.imgWebsite);
        txtName = findViewById(R.id.txtName);
        txtMobile = findViewById(R.id.txtMobile);
        txtEmail = findViewById(R.id.txtEmail);
        txtAddress = findViewById(R.id.txtAddress);
        ltUpload = findViewById(R.id.ltUpload);

        etBusinessName = findViewById(R.id.etBusinessName);
        etBusinessMobile = findViewById(R.id.etBusinessMobile);
        etBusinessEmail = findViewById(R.id.etBusinessEmail);
        etWebsite = findViewById(R.id.etWebsite);
        etAddress = findViewById(R.id.etAddress);
        pbFinish = findViewById(R.id.pbFinish);
        save = findViewById(R.id.txtNext);

        vLeft = findViewById(R.id.vLeft);
        vCenter = findViewById(R.id.vCenter);
        vRight = findViewById(R.id.vRight);

        cardUploadLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system photo picker limited to images. The choice arrives in the
                // pickMedia callback, not in onActivityResult.
                pickMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                varifyAndSave();
            }
        });

        int dp = 10;
        // Converts 10 dp to pixels using the screen density. For example, a density of 2.0 gives
        // 20 px, and the int cast drops any fraction, so 2.625 gives 26 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());

        vLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new params reuse the logo's current measured size, so only its gravity and
                // its margins (px on every side) change.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgLogo.getWidth(), imgLogo.getHeight());
                layoutParams.gravity = Gravity.LEFT;
                int margin = px;
                layoutParams.setMargins(margin,margin,margin,margin);
                imgLogo.setLayoutParams(layoutParams);

                // Gravity codes: 1 left, 2 centre horizontal, 3 right. setLogoGravity reads the
                // same codes back on the next load, though it sets no margins.
                BuisnessUtil.setLogoGravity(PersonalInfo.this,1);
            }
        });

        vCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgLogo.getWidth(), imgLogo.getHeight());
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                int margin = px;
                layoutParams.setMargins(margin,margin,margin,margin);
                imgLogo.setLayoutParams(layoutParams);
                BuisnessUtil.setLogoGravity(PersonalInfo.this,2);


            }
        });

        vRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgLogo.getWidth(), imgLogo.getHeight());
                layoutParams.gravity = Gravity.RIGHT;
                int margin = px;
                layoutParams.setMargins(margin,margin,margin,margin);
                imgLogo.setLayoutParams(layoutParams);
                BuisnessUtil.setLogoGravity(PersonalInfo.this,3);


            }
        });

    }
    ImageView userimagedialog;
    /**
     * The last source URI taken from the picker. Choosing the same URI again is treated like a
     * cancel and does not reopen the crop.
     */
    Uri imageUri;
    boolean mediachange = false;
    int Image_Request_Code = 200;

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, which registerForActivityResult requires.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null && !uri.equals(imageUri)) {
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                    try {
                        // Asks for read access that lasts across restarts. If this throws, for
                        // example with a SecurityException when the provider offers no persistable
                        // grant, imageUri is left unchanged and no crop starts.
                        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        imageUri = uri;
                        startCrop(uri);


                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e("onActivityResult()", e.toString());
                    }
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
            });

    /**
     * Asks UCrop to keep the source ratio. The later withAspectRatio(1, 1) in startCrop sets the
     * ratio again, so the crop ends up square.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {

        uCrop = uCrop.useSourceImageAspectRatio();

        return uCrop;
    }

    /**
     * Uses PNG output, which Bitmap compresses losslessly, so the quality of 100 has no effect. It
     * also shows UCrop's bottom controls and lets the user drag the crop frame freely.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    private void startCrop(@NonNull Uri uri) {
        // Names the crop output by current milliseconds in the files directory, so each crop
        // writes a new file and the stored logo outlives a cleared cache.
        String destinationFileName = new Date().getTime()+"";
        destinationFileName += ".jpg";

        // Writes into getFilesDir(), so no storage permission is needed for the output.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getFilesDir(), destinationFileName)));

        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        // UCrop scales the result down so that neither side exceeds 400 px. For example, a
        // 1200×1200 crop is saved as 400×400.
        uCrop.withMaxResultSize(400,400);


        uCrop.withAspectRatio(1, 1);
        // Request code 69 must match the check in onActivityResult, or the cropped image is never
        // applied.
        uCrop.start(this, 69);

    }
    /**
     * Receives UCrop's result through the classic activity-result path, because UCrop was started
     * with startActivityForResult-style request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("RequestCode", requestCode+"");
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("RequestCode", resultCode+"");
        // Both the OK result and code 69 are required, so a cancelled crop leaves the logo, the
        // stored image and cng untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            resultUri = UCrop.getOutput(data);
            imgLogo.setImageURI(resultUri);
            // The logo URI is handed to BuisnessUtil immediately, before Save is pressed. Setting
            // cng here lets the next save finish the screen even when no text was edited.
            BuisnessUtil.setFirmImage(PersonalInfo.this,resultUri.toString());
            cng = true;

        }
        else if(resultCode == UCrop.RESULT_ERROR){
            final Throwable cropError = UCrop.getError(data);
            // On a crop error, only a generic toast appears and nothing stored changes.
            Toasty.normal(getApplicationContext(),getString(R.string.imgerror),Toast.LENGTH_SHORT).show();


        }


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout is inflated, then views are found, then stored values are
        // loaded, and watchers are attached last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        initView();
        initData();
        initTextWatcher();
    }
    private static final int CUSTOM_REQUEST_CODE = 532;
    private int MAX_ATTACHMENT_COUNT = 1;
    private ArrayList<Uri> photoPaths=new ArrayList<>();
    /**
     * Opens a single-choice image picker (no camera, video or GIFs) with request code 532.
     * photoPaths is first replaced by an empty list, so with MAX_ATTACHMENT_COUNT at 1 the size
     * check compares 0 with 1 and the picker opens.
     */
    public void onPickPhoto() {

        photoPaths=null;
        photoPaths=new ArrayList<>();
        if (photoPaths.size() == MAX_ATTACHMENT_COUNT) {
            Toast.makeText(PersonalInfo.this, "Cannot select more than " + MAX_ATTACHMENT_COUNT + " items", Toast.LENGTH_LONG).show();
            return;
        }
        FilePickerBuilder.getInstance()
                .setMaxCount(MAX_ATTACHMENT_COUNT)
                .setSelectedFiles(photoPaths)
                .setActivityTheme(R.style.FilePickerTheme)
                .setActivityTitle("Please select media")
                .setGridSpanCount(5)
                .setPageSize(10)
                .setSpan(FilePickerConst.SPAN_TYPE.FOLDER_SPAN, 3)
                .setSpan(FilePickerConst.SPAN_TYPE.DETAIL_SPAN, 4)
                .enableCameraSupport(false)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .showGifs(false)
                .setSingleChoice(true)
                .setCameraPlaceholder(R.drawable.ic_camera)
                .setBackgroundColor(Color.WHITE)
                .pickPhoto(PersonalInfo.this, CUSTOM_REQUEST_CODE);

    }


    /**
     * Applies the stored gravity code without margins. Any value other than 1, 2 or 3, such as an
     * unset default, leaves imgLogo's layout params as they are.
     */
    public void setLogoGravity(){
        if(BuisnessUtil.getLogoGravity(this) == 1){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgLogo.getWidth(), imgLogo.getHeight());
            layoutParams.gravity = Gravity.LEFT;
            imgLogo.setLayoutParams(layoutParams);

        } else if (BuisnessUtil.getLogoGravity(this) == 2) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgLogo.getWidth(), imgLogo.getHeight());
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imgLogo.setLayoutParams(layoutParams);
        }else if (BuisnessUtil.getLogoGravity(this) == 3) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgLogo.getWidth(), imgLogo.getHeight());
            layoutParams.gravity = Gravity.RIGHT;
            imgLogo.setLayoutParams(layoutParams);

        }

    }

    /**
     * Saves the name only when it is non-empty and differs from the stored one. The other four
     * fields are saved whenever they differ, so clearing one stores an empty string.
     */
    public void varifyAndSave(){
        if(!etBusinessName.getText().toString().equals("")){
            if(!etBusinessName.getText().toString().equals(BuisnessUtil.getFirmName(this))){
                BuisnessUtil.setFirmName(this,etBusinessName.getText().toString());
                cng = true;
            }
        }else{
            // An empty name only shows an error on the field. The other fields are still saved,
            // but the check below keeps the screen open.
            etBusinessName.setError(getResources().getString(R.string.notemptyerror));
        }
        if(!etBusinessMobile.getText().toString().equals(BuisnessUtil.getFirmMobile(this))){
            BuisnessUtil.setFirmMobile(this,etBusinessMobile.getText().toString());
            cng = true;
        }
        if(!etBusinessEmail.getText().toString().equals(BuisnessUtil.getFirmEmail(this))){
            BuisnessUtil.setFirmEmail(this,etBusinessEmail.getText().toString());
            cng = true;
        }
        if(!etAddress.getText().toString().equals(BuisnessUtil.getFirmAddress(this))){
            BuisnessUtil.setFirmAddress(this,etAddress.getText().toString());
            cng = true;
        }
        if(!etWebsite.getText().toString().equals(BuisnessUtil.getFirmWeb(this))){
            BuisnessUtil.setFirmWeb(this,etWebsite.getText().toString());
            cng = true;
        }
        // Finishes only when something changed and the name is non-empty. If nothing changed,
        // pressing Save has no visible effect.
        if(cng){
            if(!etBusinessName.getText().toString().equals("")){
                Toasty.success(this,getResources().getString(R.string.detailsupdated),Toast.LENGTH_SHORT,true).show();
                pbFinish.setVisibility(View.VISIBLE);
                // Shows the progress bar and waits 2000 ms so the success toast is seen before the
                // activity closes.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);

            }

        }
    }


}
