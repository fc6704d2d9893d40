package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tuya.smart.scene.condition.view.IConditionTimerView;

import unnamed.ConditionTimerPresenter;

/**
 * The timer condition page (ConditionTimerPresenter): a time picker, the repeat days with a
 * button to change them, and a save button that writes the condition into the edited scene.
 */
public class ConditionTimerActivity extends Activity implements IConditionTimerView {
    private ConditionTimerPresenter presenter;
    private TimePicker timeView;
    private TextView daysView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        timeView = new TimePicker(this);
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
        root.addView(timeView);
        root.addView(daysView);
        root.addView(save);
        setContentView(root);
        presenter = new ConditionTimerPresenter(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /** Shows the picker in 12- or 24-hour mode at the time "HH:mm". */
    @Override
    public void a(a mode, boolean isNewCondition, String time) {
        timeView.setIs24HourView(mode == a.MODE_24);
        if (time != null && time.contains(":")) {
            String[] parts = time.split(":");
            timeView.setHour(Integer.parseInt(parts[0]));
            timeView.setMinute(Integer.parseInt(parts[1]));
        }
    }

    @Override
    public void a(String days) {
        daysView.setText(days);
    }

    @Override
    public String a() {
        return String.valueOf(timeView.getHour());
    }

    @Override
    public String b() {
        return String.valueOf(timeView.getMinute());
    }
}
