/*
 * Wraps the platform picker so callers use this class's own Formatter and OnValueChangeListener
 * types. Each setter adapts them to the platform interfaces, and null clears the platform
 * callback.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * A number picker whose shown values come from a Formatter and whose changes go to an
 * OnValueChangeListener of this class.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public interface Formatter {
        String format(int value);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFormatter(final Formatter formatter) {
        if (formatter == null) {
            super.setFormatter(null);
            return;
        }
        super.setFormatter(new android.widget.NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Called by the platform picker for each value it displays.
                return formatter.format(value);
            }
        });
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        if (listener == null) {
            super.setOnValueChangedListener(null);
            return;
        }
        super.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                // Passes this wrapper instead of the platform picker argument, so callers receive
                // this type.
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    /**
     * Shows the current value through the formatter (the platform picker shows the raw value
     * until it is first scrolled).
     */
    public void refreshFormattedValue() {
        int value = getValue();
        // Moves to a different value and back so the picker redraws its text through the
        // formatter. If the value is already the maximum it goes through the minimum instead: a
        // range of 0..10 at 10 goes 10, then 0, then 10.
        setValue(value == getMaxValue() ? getMinValue() : getMaxValue());
        setValue(value);
        invalidate();
    }

    /** Shows or hides the text field in the middle of the picker. */
    public void setInputTextVisible(int visibility) {
        // Only direct children are checked, and any EditText among them gets the visibility.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                child.setVisibility(visibility);
            }
        }
    }
}
