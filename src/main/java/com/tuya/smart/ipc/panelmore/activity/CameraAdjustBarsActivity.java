package com.tuya.smart.ipc.panelmore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tuya.smart.ipc.panelmore.view.ICameraLoadView;

import java.util.function.IntConsumer;

/**
 * A camera settings screen made of seek bars, one a value (the picture and siren screens).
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

    /** A seek bar showing a value; the value it is let go at is written. */
    protected void addBar(int max, int value, IntConsumer write) {
        SeekBar bar = new SeekBar(this);
        bar.setMax(max);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                write.accept(seekBar.getProgress());
            }
        });
        layout.addView(bar);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
