// Stand-in for SmoothBottomBar (me.ibrahimsn.lib), which is not served here: the layouts hold it as a plain
// LinearLayout, and nothing calls a member of its own.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SmoothBottomBar extends LinearLayout {
    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
