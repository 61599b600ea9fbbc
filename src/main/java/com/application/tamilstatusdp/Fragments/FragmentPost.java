/*
 * Provides a bottom sheet with four posting options (text status, image, video and quote), each of
 * which starts its own activity. setupDialog does all the work. It inflates bottomsheet_post and
 * stores that view and the dialog for the two getters. On API 27 and above it paints the
 * navigation-bar area white. It then reads "color" and "pattern" from the arguments, fills the
 * four labels with flipped bitmap textures and wires the buttons. Both getters return null until
 * setupDialog has run. Arguments must be supplied, because getArguments() is dereferenced without
 * a check.
 */
package com.application.tamilstatusdp.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.application.tamilstatusdp.CustomStatus;
import com.application.tamilstatusdp.PostImage;
import com.application.tamilstatusdp.PostText;
import com.application.tamilstatusdp.PostVideo;
import com.application.tamilstatusdp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FragmentPost extends BottomSheetDialogFragment {
    LinearLayout imageUpload, vidUpload, quoteUpload, statusButton;
    int Image_Request_Code = 200;
    private int PICK_VIDEO = 1002;
    View contentView;
    ImageView close;
    /**
     * Both start at 1, but setupDialog overwrites them with Bundle.getInt, which yields 0 when a
     * key is absent.
     */
    int color = 1, pattern = 1;
    Dialog dialogMy;
    /**
     * Builds a two-layer window background. The first layer is an empty GradientDrawable that
     * draws nothing over the whole window. The second is a white rectangle whose top is inset by
     * the display height reported by getMetrics, so white shows only in the region beyond that
     * height, such as behind the navigation bar. setLayerInsetTop needs API 23, which the O_MR1
     * guard at the call site covers.
     */
    private void setWhiteNavigationBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            GradientDrawable dimDrawable = new GradientDrawable();

            GradientDrawable navigationBarDrawable = new GradientDrawable();
            navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
            navigationBarDrawable.setColor(Color.WHITE);

            Drawable[] layers = new Drawable[2];
            layers[0] = dimDrawable;
            layers[1] = navigationBarDrawable;

            LayerDrawable windowBackground = new LayerDrawable(layers);
            windowBackground.setLayerInsetTop(1, metrics.heightPixels);

            window.setBackgroundDrawable(windowBackground);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the default dialog frame and applies the app's bottom-sheet theme; this must
        // happen in onCreate, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme);
    }
    public View getBottomView(){
        return contentView;
    }
    public Dialog getDialogView(){
        return dialogMy;
    }

    /**
     * Must run after contentView is inflated, because it looks up the four labels inside it. A
     * single Matrix is reused, so translations accumulate: after cat8 it holds scale(1,-1) plus
     * (0, h8), after cat5 it adds (w5, 0), and so on. Each label gets a vertically flipped copy of
     * its drawable, tiled with MIRROR mode across the text. Each label is switched to a software
     * layer so its shaded paint is drawn in software.
     */
    public void setTextTexture() {
        Bitmap newBitmap;
        float x_axis = 1, y_axis = -1;
        Matrix matrix;
        BitmapShader shader;
        matrix = new Matrix();
        matrix.setScale(x_axis, y_axis);
        TextView tvtext = contentView.findViewById(R.id.tvtext);
        Bitmap getter = BitmapFactory.decodeResource(getResources(), R.drawable.cat8);
        // decodeResource returns null if a drawable cannot be decoded, and getHeight would then
        // throw.
        matrix.postTranslate(0, getter.getHeight());
        int width = getter.getWidth();
        int height = getter.getHeight();
        newBitmap = Bitmap.createBitmap(getter, 0, 0, width, height, matrix, true);
        shader = new BitmapShader(newBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        tvtext.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tvtext.getPaint().setShader(shader);

        TextView tvquotes = contentView.findViewById(R.id.tvquote);
        getter = BitmapFactory.decodeResource(getResources(), R.drawable.cat5);
        matrix.postTranslate(getter.getWidth(), 0);
        newBitmap = Bitmap.createBitmap(getter, 0, 0, getter.getWidth(), getter.getHeight(), matrix, true);
        shader = new BitmapShader(newBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        tvquotes.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tvquotes.getPaint().setShader(shader);

        TextView tvimage = contentView.findViewById(R.id.tvimage);
        getter = BitmapFactory.decodeResource(getResources(), R.drawable.cat7);
        matrix.postTranslate(0, getter.getHeight());
        newBitmap = Bitmap.createBitmap(getter, 0, 0, getter.getWidth(), getter.getHeight(), matrix, true);
        shader = new BitmapShader(newBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        tvimage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tvimage.getPaint().setShader(shader);

        TextView tvvideo = contentView.findViewById(R.id.tvvideo);
        getter = BitmapFactory.decodeResource(getResources(), R.drawable.cat10);
        matrix.postTranslate(0, getter.getHeight());
        newBitmap = Bitmap.createBitmap(getter, 0, 0, getter.getWidth(), getter.getHeight(), matrix, true);
        shader = new BitmapShader(newBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        tvvideo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tvvideo.getPaint().setShader(shader);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

          contentView = View.inflate(getContext(), R.layout.bottomsheet_post, null);
        dialog.setContentView(contentView);
        dialogMy=dialog;

        // Applies the white navigation-bar background only on API 27 (O_MR1) and above; older
        // devices keep the theme's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog);
        }

        Bundle bundle = getArguments();
        bundle.getString("message");
        color = bundle.getInt("color");
        pattern = bundle.getInt("pattern");
        // The inflated view's parent is the sheet container created by the dialog. The cast
        // requires its layout params to be CoordinatorLayout's, and this lookup works only after
        // setContentView has attached the view.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
                ((View) contentView.getParent()).getLayoutParams();
        layoutParams.getBehavior();

        imageUpload = contentView.findViewById(R.id.image_button);
        vidUpload = contentView.findViewById(R.id.video_button);
        quoteUpload = contentView.findViewById(R.id.quote_button);
        statusButton = contentView.findViewById(R.id.status_button);
        close = contentView.findViewById(R.id.close);
        // Called only after contentView is assigned, since the textures are applied to labels
        // found inside it.
        setTextTexture();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PostText.class);
                startActivity(i);
            }
        });
        imageUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PostImage.class);
                startActivity(i);
            }
        });

        vidUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PostVideo.class);
                startActivity(i);
            }
        });
        quoteUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), CustomStatus.class);
                i.putExtra("post",true);
                startActivity(i);
                // Only the quote option dismisses the sheet after launching. The text, image and
                // video options leave it open behind the new activity.
                dialog.dismiss();
            }
        });
    }
}
