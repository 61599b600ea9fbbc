/*
 * EditText that re-fits its text size on every text change, size change and new minimum. fit
 * measures the text in a StaticLayout at the inner width, using a copy of the view's paint. It
 * steps down 2 pixels at a time from the size set at construction, until the layout fits the inner
 * height or the minimum is reached.
 */
package com.application.tamilstatusdp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose text shrinks as it grows so that it fits the field's height, down to a
 * minimum size.
 */
public class AutoFitEditText extends AppCompatEditText {
    private float maxTextSize;
    private float minTextSize;

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once here, so text that has shrunk can grow back to this size when it gets shorter.
        maxTextSize = getTextSize();
    }

    /** The smallest size, in pixels, that the text shrinks to. */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        fit();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Nothing is measured before layout, or while maxTextSize is still 0.
        if (width <= 0 || height <= 0 || maxTextSize == 0) return;
        float size = maxTextSize;
        android.text.TextPaint paint = new android.text.TextPaint(getPaint());
        while (size > minTextSize) {
            paint.setTextSize(size);
            android.text.StaticLayout layout = android.text.StaticLayout.Builder
                    .obtain(getText(), 0, getText().length(), paint, width).build();
            if (layout.getHeight() <= height) break;
            size -= 2;
        }
        // If nothing fits from 40 with a minimum of 21, the sizes 40, 38 and on down to 22 are
        // tried; 20 then ends the loop, and Math.max lifts it to 21.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
    }
}
