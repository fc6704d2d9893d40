/*
 * Base for screens made of labelled seek bars. onCreate sets an empty vertical layout as the
 * content, and subclasses add rows with addBar, which works only after super.onCreate has created
 * that layout. Each row shows the live value while dragging and hands the final value to the
 * subclass's writer once the touch ends.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.smart.ipc.panelmore.view.ICameraLoadView;

import java.util.function.IntConsumer;

/**
 * A camera settings screen made of seek bars, one a value under its label (the picture and siren screens).
 */
public abstract class CameraAdjustBarsActivity extends Activity implements ICameraLoadView {
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    /** A seek bar under its label and value; the value it is let go at is written. */
    protected void addBar(int labelRes, int max, int value, IntConsumer write) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(this);
        label.setText(labelRes);
        final TextView shown = new TextView(this);
        shown.setText(String.valueOf(value));
        SeekBar bar = new SeekBar(this);
        bar.setMax(max);
        // Progress is set before the listener is attached, so the starting value fires no
        // callback; that is why the shown text is set by hand above.
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shown.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Runs once per touch, with the value where the touch ended: a drag from 50 to 70
                // updates the text at each step but writes only 70.
                write.accept(seekBar.getProgress());
            }
        });
        row.addView(label);
        row.addView(shown);
        row.addView(bar);
        layout.addView(row);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
