// Stand-in for autoimageslider's SliderView (com.smarteist.autoimageslider), which is not served here: the layouts hold it as a plain
// FrameLayout, and nothing calls a member of its own.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    /**
     * No slides or auto-scroll, unlike the library.
     */
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
