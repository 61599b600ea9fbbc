/*
 * A text view that takes its typeface from FontUtil when it is inflated, so every instance uses
 * the same face.
 */
package com.application.tamilstatusdp.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.application.tamilstatusdp.utils.FontUtil;

/**
 * A TextView in the statuses' typeface.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any typeface the XML attributes applied.
        setTypeface(FontUtil.getDefaultFont(context));
    }
}
