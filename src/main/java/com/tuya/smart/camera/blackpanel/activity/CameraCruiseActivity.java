/*
 * Runs two presenters on one page, CameraCruiseModePresenter and CameraCruiseTimePresenter, each
 * built with the id from the "extra_camera_uuid" extra and its own anonymous view. A button sends
 * its choice and updates the label at once, without waiting for the camera. The presenters'
 * reports later overwrite modeView and timeView, and both write success or failure into the shared
 * resultView, so the last one to report wins.
 */
package com.tuya.smart.camera.blackpanel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.camera.blackpanel.view.ICameraCruiseModeView;
import com.tuya.smart.camera.blackpanel.view.ICameraCruiseTimeView;

import unnamed.BaseActivity2;
import unnamed.CameraCruiseModePresenter;
import unnamed.CameraCruiseTimePresenter;
import unnamed.CruiseMode;
import unnamed.ScheduleMode;

/**
 * A camera's cruise in its plainest form, opened from its pan/tilt page: where it cruises (all
 * around, or along the preset points: CameraCruiseModePresenter) and when (all day, or the hours
 * typed: CameraCruiseTimePresenter).
 */
public class CameraCruiseActivity extends BaseActivity2 {
    /**
     * Both are assigned at the end of onCreate; the button lambdas read them only when tapped.
     */
    private CameraCruiseModePresenter modePresenter;
    private CameraCruiseTimePresenter timePresenter;
    private TextView modeView;
    private TextView timeView;
    private TextView resultView;

    public static Intent a(Context context, String devId) {
        return new Intent(context, CameraCruiseActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        modeView = new TextView(this);
        timeView = new TextView(this);
        resultView = new TextView(this);
        content.addView(modeView);
        content.addView(timeView);
        content.addView(resultView);
        content.addView(button("All around", v -> setMode(CruiseMode.FULL_CURISE)));
        content.addView(button("Along the points", v -> setMode(CruiseMode.MEMORY_CURISE)));
        // The label changes before the camera answers; a failure shows only in resultView and
        // leaves this label as is.
        content.addView(button("All day", v -> {
            timePresenter.setCruiseState(ScheduleMode.ALL_DAY);
            showSchedule(ScheduleMode.ALL_DAY);
        }));
        EditText hours = new EditText(this);
        hours.setHint("Cruise hours (HH:mm-HH:mm)");
        content.addView(hours);
        // The text goes to refreshSchedule unchecked; the hint is the only guide to its form. The
        // label is replaced first and the hours appended, e.g. "Cruise at set hours 08:00-18:00".
        content.addView(button("Save hours", v -> {
            timePresenter.refreshSchedule(hours.getText().toString());
            showSchedule(ScheduleMode.SCHEDULE);
            timeView.append(" " + hours.getText());
        }));
        setContentView(content);
        String devId = getIntent().getStringExtra("extra_camera_uuid");
        modePresenter = new CameraCruiseModePresenter(this, devId, new ICameraCruiseModeView() {
            public void showCruiseMode(CruiseMode mode) { showMode(mode); }
            public void showSuccess() { resultView.setText(getString(unnamed.R.string.success)); }
            public void showFailure() { resultView.setText(getString(unnamed.R.string.fail)); }
        });
        timePresenter = new CameraCruiseTimePresenter(this, devId, new ICameraCruiseTimeView() {
            public void showScheduleMode(ScheduleMode mode) { showSchedule(mode); }
            // Appends to whatever label showScheduleMode last set, so it reads right only if it
            // comes after the mode; a later showScheduleMode wipes it, and null or empty adds
            // nothing.
            public void showCruiseTime(String time) { timeView.append(time == null || time.isEmpty() ? "" : " " + time); }
            public void showSuccess() { resultView.setText(getString(unnamed.R.string.success)); }
            public void showFailure() { resultView.setText(getString(unnamed.R.string.fail)); }
        });
    }

    /**
     * Sends the mode, then shows it at once; the presenter's showCruiseMode may overwrite the
     * label later.
     */
    private void setMode(CruiseMode mode) {
        modePresenter.setCruisePoint(mode);
        showMode(mode);
    }

    private void showMode(CruiseMode mode) {
        // Any mode other than MEMORY_CURISE, null included, shows as all around.
        modeView.setText(mode == CruiseMode.MEMORY_CURISE ? "Cruise along the points" : "Cruise all around");
    }

    private void showSchedule(ScheduleMode mode) {
        timeView.setText(mode == ScheduleMode.SCHEDULE ? "Cruise at set hours" : "Cruise all day");
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    @Override
    protected void onDestroy() {
        // Both presenters are released before the activity's own teardown.
        modePresenter.onDestroy();
        timePresenter.onDestroy();
        super.onDestroy();
    }
}
