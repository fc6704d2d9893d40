/*
 * A platform check box with one helper that applies a state without the drawable transition.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A check box whose state can also be set without the change animation.
 */
public class CheckBox extends android.widget.CheckBox {

    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the state at once, without animating the change. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        // Skips the drawable transition that setChecked starts. Check listeners still fire,
        // through setChecked.
        jumpDrawablesToCurrentState();
    }
}
