// Stand-in for SimpleArcLoader (com.leo.simplearcloader), which is not served here: a progress
// View that draws one arc.
package com.leo.simplearcloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SimpleArcLoader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleArcLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFC62828);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // A still three-quarter arc, where the library's loader spins.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 270, false, paint);
    }
}
