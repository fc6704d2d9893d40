package com.tuya.smart.ipc.panelmore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tuya.smart.ipc.panelmore.view.ICameraLoadView;

import java.util.function.IntConsumer;

import unnamed.CameraSirenAdjustPresenter;

/**
 * A camera's siren (opened from its settings): its volume and how long it sounds.
 */
public class CameraSirenAdjustActivity extends Activity implements ICameraLoadView {
    private CameraSirenAdjustPresenter presenter;
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        presenter = new CameraSirenAdjustPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
        addBar(100, presenter.getSirenVolume(), presenter::setSirenVolume);
        addBar(100, presenter.getSirenDuration(), presenter::setSirenDuration);
    }

    /** A seek bar showing a value; the value it is let go at is written. */
    private void addBar(int max, int value, IntConsumer write) {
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

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public static Intent a(String devId, Context context) {
        Intent intent = new Intent(context, CameraSirenAdjustActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }
}
