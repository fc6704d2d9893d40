/*
 * Scales the card down while it is touched and back on release, leaving click handling to
 * CardView.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

/**
 * A card that shrinks a little while pressed.
 */
public class AnimCardView extends CardView {

    private static final float PRESSED_SCALE = 0.96f;

    public AnimCardView(Context context) {
        super(context);
    }

    public AnimCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-clickable cards get no press effect, and the event still reaches the superclass
        // either way.
        if (isClickable()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Each 100 ms animation starts from the current scale, so a quick release
                    // reverses a half-finished shrink. A scale of 0.96 draws a 200 px card at 192
                    // px.
                    animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
                default:
                    break;
            }
        }
        // Returning the superclass result keeps click and pressed-state handling unchanged.
        return super.onTouchEvent(event);
    }
}
