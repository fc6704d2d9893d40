/*
 * Edits a start and an end time for a device in two text fields and hands them to
 * AlarmOpenTimePresenter when Save is pressed. The first values come from the extra_time string,
 * split on '|'. The presenter answers through the ILocalAlarmOpenTimeView callbacks: it enables
 * the fields, reports an invalid range or closes the screen. It is created last in onCreate, which
 * works because only the Save click, which comes later, uses it.
 */
package com.tuya.smart.ipc.old.panelmore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tuya.smart.ipc.panelmore.view.ILocalAlarmOpenTimeView;

import unnamed.AlarmOpenTimePresenter;
import com.tuya.smart.camera.uiview.view.ToastUtil;

/**
 * The hours in which a camera's motion alarm is on (opened from the motion detection settings):
 * start and end as HH:mm (first those the settings hold); "Save" writes them when the start is before the end.
 */
public class CameraMonitorTimerSetActivity extends Activity implements ILocalAlarmOpenTimeView {
    private AlarmOpenTimePresenter presenter;
    private EditText start;
    private EditText end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        start = new EditText(this);
        end = new EditText(this);
        start.setHint("Start (HH:mm)");
        end.setHint("End (HH:mm)");
        // the hours the motion settings hold, as "start|end"
        String time = getIntent().getStringExtra("extra_time");
        // split takes a regex, where a bare | means alternation, hence the escape; for example
        // "08:00|18:00" gives {"08:00", "18:00"}, and a null or a value without '|' leaves both
        // fields empty.
        if (time != null && time.contains("|")) {
            // This runs before the presenter exists, which works because showOpenTime touches only
            // the two fields.
            showOpenTime(time.split("\\|"));
        }
        Button save = new Button(this);
        save.setText("Save");
        // The texts are read at click time and passed as typed; the check that the start comes
        // before the end happens in the presenter.
        save.setOnClickListener(v -> presenter.saveOpenTime(start.getText().toString(), end.getText().toString()));
        layout.addView(start);
        layout.addView(end);
        layout.addView(save);
        setContentView(layout);
        presenter = new AlarmOpenTimePresenter(this, this, getIntent().getStringExtra("extra_camera_uuid"));
    }

    /** The start and end shown. */
    @Override
    public void showOpenTime(String[] time) {
        // Takes index 0 as the start and index 1 as the end, so the array needs at least two
        // elements.
        start.setText(time[0]);
        end.setText(time[1]);
    }

    @Override
    public void showAlarmEnabled(boolean enabled) {
        // Both fields follow the flag, but the Save button stays enabled.
        start.setEnabled(enabled);
        end.setEnabled(enabled);
    }

    /** The start is not before the end: nothing was saved. */
    @Override
    public void showInvalidTimeRange() {
        ToastUtil.showToast(this, "The start must be before the end");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * time is the "start|end" string that onCreate splits to fill the fields.
     */
    public static Intent createIntent(String devId, String time, Context context) {
        Intent intent = new Intent(context, CameraMonitorTimerSetActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        intent.putExtra("extra_time", time);
        return intent;
    }
}
