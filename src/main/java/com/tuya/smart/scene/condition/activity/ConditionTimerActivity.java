/*
 * Shows an hour field, a minute field and a tappable repeat-days label, all filled by a
 * ConditionTimerPresenter through IConditionTimerView. Tapping the days asks the presenter to open
 * the day picker, and that picker's answer comes back through onActivityResult, which is forwarded
 * unchanged. getHour and getMinute expose the trimmed field text to the presenter. Save calls
 * saveCondition and then always closes the page.
 */
package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.EditText;

import com.tuya.smart.scene.condition.view.IConditionTimerView;

import unnamed.ConditionTimerPresenter;

/**
 * The timer condition page (ConditionTimerPresenter): the hour (0-23) and minute fields, the repeat
 * days with a button to change them, and a save button that writes the condition into the edited scene.
 */
public class ConditionTimerActivity extends Activity implements IConditionTimerView {
    private ConditionTimerPresenter presenter;
    private EditText hourView;
    private EditText minuteView;
    private TextView daysView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        hourView = new EditText(this);
        hourView.setHint("Hour");
        minuteView = new EditText(this);
        minuteView.setHint("Minute");
        daysView = new TextView(this);
        daysView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openDayPicker();
            }
        });
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveCondition();
                finish();
            }
        });
        root.addView(hourView);
        root.addView(minuteView);
        root.addView(daysView);
        root.addView(save);
        setContentView(root);
        // The presenter is created after the views exist, since its callbacks write into them.
        presenter = new ConditionTimerPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, so the presenter alone decides by request code whether it is
        // the day picker's answer.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /** Shows the time "HH:mm" in the fields (the hour of the day in either mode). */
    @Override
    public void showTimePicker(TimeMode mode, boolean isNewCondition, String time) {
        // Only a time containing a colon is shown: "08:30" splits into hour "08" and minute "30".
        // A null or colon-less time leaves the fields as they were.
        if (time != null && time.contains(":")) {
            String[] parts = time.split(":");
            hourView.setText(parts[0]);
            minuteView.setText(parts[1]);
        }
    }

    @Override
    public void showRepeatDays(String days) {
        daysView.setText(days);
    }

    @Override
    public String getHour() {
        // Returned as typed, apart from trimming, with no check against the 0-23 range.
        return hourView.getText().toString().trim();
    }

    @Override
    public String getMinute() {
        return minuteView.getText().toString().trim();
    }
}
