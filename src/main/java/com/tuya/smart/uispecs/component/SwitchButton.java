/*
 * An Android Switch that keeps its own copy of the checked-change listener, so its state can be
 * set without the listener hearing it or without the thumb animating. setOnCheckedChangeListener
 * stores the listener as well as passing it on, and setCheckedNoEvent relies on that copy to
 * detach and then reattach it around setChecked.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * An on/off switch. setCheckedImmediately sets the state without animation; setCheckedNoEvent
 * sets it without telling the listener.
 */
public class SwitchButton extends Switch {

    /**
     * The listener last given to setOnCheckedChangeListener; it stays null until one is set.
     */
    private CompoundButton.OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        // Ends the drawable transition that setChecked started, so the thumb lands at once.
        jumpDrawablesToCurrentState();
    }

    public void setCheckedNoEvent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
