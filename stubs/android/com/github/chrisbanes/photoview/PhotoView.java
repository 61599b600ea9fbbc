// Stand-in for chrisbanes' PhotoView (com.github.chrisbanes.photoview), which is not served here:
// an ImageView; the screen's own zoom (Zoomy) handles pinch and pan.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * No pinch zoom or pan, which PhotoView adds.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
