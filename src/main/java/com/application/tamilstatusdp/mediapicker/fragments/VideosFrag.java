/*
 * Turns the picker page into a video page by overriding the three hooks ImagesFrag reads: the
 * collection, the media kind and the next-page factory.
 */
package com.application.tamilstatusdp.mediapicker.fragments;

import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * The picker's video page: as the image page, over the device's videos, with their lengths.
 */
public class VideosFrag extends ImagesFrag {

    public static Fragment getInstance() {
        return new VideosFrag();
    }

    @Override
    Uri collection() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    boolean isVideo() {
        return true;
    }

    /**
     * Folder pages opened from here also show videos.
     */
    @Override
    ImagesFrag folderPage() {
        return new VideosFrag();
    }
}
