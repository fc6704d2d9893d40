/*
 * A TextView whose horizontal alignment setIsOnLeft switches between start and centre.
 */
package com.tuya.smart.uispecs.component.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text view whose text is aligned to the left or centred.
 */
public class AlignTextVIew extends TextView {

    public AlignTextVIew(Context context) {
        super(context);
    }

    public AlignTextVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsOnLeft(boolean onLeft) {
        // Both choices keep the text vertically centred; START follows the layout direction, so it
        // is the right side in right-to-left layouts.
        setGravity(onLeft ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER);
    }
}
