/*
 * Tints the SeekBar's thumb with one caller-given colour and narrows the platform's three-method
 * change listener to ColorSeekBarListener. setColorSeekBarListener wraps the caller's listener in
 * an adapter that forwards every progress value and every end of a drag, and leaves out the start
 * of a drag.
 */
package com.tuya.smart.uispecs.component.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar over a colour track whose thumb takes the chosen colour (setThumbColor). The listener is
 * told each value (onProgressChanged) and the end of a drag (onStopTrackingTouch).
 */
public class ColorSeekBar extends SeekBar {

    public interface ColorSeekBarListener {
        void onProgressChanged(int value);

        void onStopTrackingTouch();
    }

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setThumbColor(int color) {
        // ColorStateList.valueOf gives the same colour for every state, so the thumb keeps it
        // while pressed or disabled.
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setColorSeekBarListener(final ColorSeekBarListener listener) {
        // Passing null removes any earlier listener rather than wrapping null.
        setOnSeekBarChangeListener(listener == null ? null : new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code through setProgress are forwarded too, because fromUser is
                // not checked.
                listener.onProgressChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch();
            }
        });
    }
}
