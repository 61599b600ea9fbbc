/*
 * Attaches pinch zoom to one view. Builder collects the activity and target, and register installs
 * a scale detector and a touch listener on that target. The detector scales the view live while
 * fingers pinch; the touch listener feeds every event to it and resets the scale to 1 on lift or
 * cancel. target must be called before register.
 */
package com.application.tamilstatusdp.ui.zoomy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch to zoom on a view: the view grows with the pinch and goes back to its size when the
 * fingers are lifted (animated unless the config says otherwise).
 */
public class Zoomy {

    public static class Builder {
        private final Activity activity;
        /**
         * A fresh default config per builder; nothing in the builder changes it, so the reset's
         * animation choice is whatever ZoomyConfig starts with.
         */
        private final ZoomyConfig config = new ZoomyConfig();
        private View target;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public void register() {
            final View view = target;
            final ScaleGestureDetector detector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Compounds each step onto the current scale and clamps it to 1..5; a scale of
                    // 4 times a factor of 1.5 gives 6, held at 5, and pinching in stops at 1.
                    float scale = Math.max(1f, Math.min(view.getScaleX() * detector.getScaleFactor(), 5f));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return true;
                }
            });
            view.setOnTouchListener((v, event) -> {
                detector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (config.isZoomAnimationEnabled()) {
                        v.animate().scaleX(1f).scaleY(1f).start();
                    } else {
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                    }
                }
                // Consuming every event keeps the gesture's later events coming here, but the
                // view's own click handling receives none.
                return true;
            });
        }
    }
}
