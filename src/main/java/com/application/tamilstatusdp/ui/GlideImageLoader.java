/*
 * Wraps Glide loads for one image view, optionally paired with a circular progress bar. load shows
 * the bar, starts the request with a listener, and hides the bar through done whichever way the
 * request ends. loadSimple skips the listener and never touches the bar. loadSimpleProgress and
 * loadSimpleSplash only pass through to these two.
 */
package com.application.tamilstatusdp.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.budiyev.android.circularprogressbar.CircularProgressBar;

/**
 * Loads an address into an ImageView through Glide, showing the progress bar (when there is one)
 * until the image or its error drawable is in place.
 */
public class GlideImageLoader {
    private final ImageView imageView;
    /**
     * May be null; every use checks it before changing visibility.
     */
    private final CircularProgressBar progressBar;

    public GlideImageLoader(ImageView imageView) {
        this(imageView, null);
    }

    public GlideImageLoader(ImageView imageView, CircularProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void load(final String url, RequestOptions options) {
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        Glide.with(imageView.getContext()).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                done();
                // Returning false lets Glide go on and put the error drawable into the view
                // itself; true would mean the listener had handled it.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                done();
                // False lets Glide set the resource into the view as usual.
                return false;
            }
        }).into(imageView);
    }

    public void loadSimple(String url, RequestOptions options) {
        // With no listener the progress bar keeps whatever visibility it had.
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /** As load: a thumbnail with its progress bar. */
    public void loadSimpleProgress(String url, RequestOptions options) {
        load(url, options);
    }

    /** The splash's picture, shown as soon as it is in. */
    public void loadSimpleSplash(String url, RequestOptions options) {
        loadSimple(url, options);
    }

    private void done() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }
}
