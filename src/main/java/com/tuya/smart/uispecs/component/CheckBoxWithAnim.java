/*
 * Extends the platform CheckBox, not this package's CheckBox, and funnels all three setters into
 * a(checked, animate).
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A check box; a(checked, animate) and setCheckedWithAnim set its state, with the state change
 * animated or at once.
 */
public class CheckBoxWithAnim extends CheckBox {

    public CheckBoxWithAnim(Context context) {
        super(context);
    }

    public CheckBoxWithAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxWithAnim(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void a(boolean checked, boolean animate) {
        // setChecked alone starts the drawable transition. Jumping to the current state afterwards
        // shows the end state at once when animate is false.
        setChecked(checked);
        if (!animate) {
            jumpDrawablesToCurrentState();
        }
    }

    /** The state, animated or not (as setCheckedWithAnim). */
    public void setChecked(boolean checked, boolean animate) {
        // Overloads the platform setChecked(boolean) rather than overriding it, so the
        // one-argument form is unchanged.
        setCheckedWithAnim(checked, animate);
    }

    public void setCheckedWithAnim(boolean checked, boolean animate) {
        a(checked, animate);
    }
}
