/*
 * Seek bar whose listener hears only progress changes the user makes.
 */
package com.tuya.smart.ipc.old.panelmore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * A seek bar that reports the progress the user sets by touch (not the progress set in code).
 */
public class TouchSeekBar extends SeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(View seekBar, int progress);
    }

    public TouchSeekBar(Context context) {
        super(context);
    }

    public TouchSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Installs the seek bar's single OnSeekBarChangeListener, so it replaces any listener set
     * before; a null listener still replaces it and then reports nothing.
     */
    public void setOnProgressChangedListener(final OnProgressChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out setProgress calls made in code: a drag to 40 calls the
                // listener with 40, while setProgress(40) does not.
                if (fromUser && listener != null) {
                    listener.onProgressChanged(seekBar, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
