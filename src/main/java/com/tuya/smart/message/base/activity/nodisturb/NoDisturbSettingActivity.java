/*
 * Edits or creates one do-not-disturb period with two text fields for the times and buttons for
 * the days and devices. NoDisturbSchedulePresenter opens the choosers and returns their choices
 * through updateDayMode and updateDevices, and each of these redraws the button labels. The extra
 * period decides the mode: when it is absent, the defaults are 22:00 to 07:00, every day and all
 * devices; when it is present, its values are loaded and the save goes to its id. A successful
 * save returns RESULT_OK and closes the screen.
 */
package com.tuya.smart.message.base.activity.nodisturb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tuya.smart.message.base.view.INoDisturbSettingView;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;

import java.util.Set;

import unnamed.BaseActivity2;
import unnamed.NoDisturbSchedulePresenter;

/**
 * Editing one do-not-disturb period (extras "extra_device_alarm_nodisturb", "extra_device_alarm_nodisturb_edit"),
 * run by NoDisturbSchedulePresenter: from and to (HH:mm), the days, the devices (none chosen: all),
 * saved as a new period or over the given one.
 */
public class NoDisturbSettingActivity extends BaseActivity2 implements INoDisturbSettingView {

    private NoDisturbSchedulePresenter presenter;
    /**
     * Null when adding a new period.
     */
    private DeviceAlarmNotDisturbVO period;
    private EditText startView;
    private EditText endView;
    private Button daysButton;
    private Button devicesButton;
    /**
     * Repeat mask, seven characters; the default "1111111" is used for new periods.
     */
    private String loops = "1111111";
    /**
     * Comma-separated device ids; empty means all devices.
     */
    private String devIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        period = (DeviceAlarmNotDisturbVO) getIntent().getSerializableExtra("extra_device_alarm_nodisturb");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        startView = field(root, "Start time", period == null ? "22:00" : period.getStartTime());
        endView = field(root, "End time", period == null ? "07:00" : period.getEndTime());
        if (period != null) {
            loops = period.getLoops();
            // A period that covers all devices or has no ids is loaded as empty, so the button
            // reads "All devices" and save sends "".
            devIds = period.isAllDevIds() || period.getDevIds() == null ? "" : period.getDevIds();
        }
        daysButton = new Button(this);
        daysButton.setOnClickListener(v -> presenter.openTimerOption(loops));
        root.addView(daysButton);
        devicesButton = new Button(this);
        // "".split(",") would give one empty id, so an empty array is passed when no device is
        // chosen.
        devicesButton.setOnClickListener(v -> presenter.openDeviceSelect(devIds.isEmpty() ? new String[0] : devIds.split(",")));
        root.addView(devicesButton);
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        root.addView(save);
        setContentView(root);
        // Created after the views whose listeners use it; those taps can only come after onCreate
        // returns.
        presenter = new NoDisturbSchedulePresenter(this, this);
        show();
    }

    private EditText field(LinearLayout root, String hint, String value) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setText(value);
        root.addView(field);
        return field;
    }

    private void show() {
        daysButton.setText("Repeat " + loops);
        // The label counts ids, for example "a,b,c" shows "Devices 3".
        devicesButton.setText(devIds.isEmpty() ? "All devices" : "Devices " + devIds.split(",").length);
    }

    private void save() {
        // The times are sent as typed after trimming; nothing here checks the HH:mm form.
        String start = startView.getText().toString().trim();
        String end = endView.getText().toString().trim();
        // No given period means adding; otherwise the given period's id is changed.
        if (period == null) {
            presenter.updateSchedule(loops, start, end, devIds);
        } else {
            presenter.updateDeviceSchedule(period.getId(), loops, start, end, devIds);
        }
    }

    @Override
    public void onSaveSuccess() {
        // The opener receives RESULT_OK in its onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void updateDayMode(String dayMode) {
        loops = dayMode;
        show();
    }

    @Override
    public void updateDevices(Set<String> devices) {
        // Null becomes the empty string (all devices); the id order follows the set's iteration
        // order.
        devIds = devices == null ? "" : TextUtils.join(",", devices);
        show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
