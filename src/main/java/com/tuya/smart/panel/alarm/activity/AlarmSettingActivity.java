/*
 * Builds the timer editor in code and fills the time and repeat text from the wrapper's
 * AlarmTimerBean. It then creates the presenter through the overridable createPresenter and wires
 * each control to it. The presenter reads the chosen time back through getHour and getMinute, and
 * drives the screen through the IAddAlarmView callbacks for dps, clock mode and repeat text.
 * Results from the pages it opens come back through onActivityResult.
 */
package com.tuya.smart.panel.alarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tuya.smart.R;
import com.tuya.smart.panel.alarm.view.IAddAlarmView;
import com.tuya.smart.uispecs.component.AdaptiveItemView;
import com.tuyasmart.stencil.bean.AlarmDpBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

import java.util.List;

import unnamed.AlarmAddPresenter;
import unnamed.DateUtils2;

/**
 * Timer editor: time, repeat days (the day page), name, notification and the timer's dps; "save" adds or updates the timer. Opened
 * with the timer wrapper as "GWTIMER" and, for a dp task, "extro_task_name".
 */
public class AlarmSettingActivity extends Activity implements IAddAlarmView {
    protected AlarmAddPresenter presenter;
    private TimePicker timePicker;
    private AdaptiveItemView days;
    private LinearLayout dps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        timePicker = new TimePicker(this);
        days = new AdaptiveItemView(this);
        AdaptiveItemView alias = new AdaptiveItemView(this);
        Switch push = new Switch(this);
        push.setText(R.string.message_center_notify);
        dps = new LinearLayout(this);
        dps.setOrientation(LinearLayout.VERTICAL);
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter field is read when the button is clicked, after onCreate has set
                // it further down.
                presenter.submitAlarm();
            }
        });
        root.addView(timePicker);
        root.addView(days);
        root.addView(alias);
        root.addView(push);
        root.addView(dps);
        root.addView(save);
        setContentView(root);
        // Precondition: the intent must carry the wrapper under "GWTIMER", because it is used
        // below with no null check.
        AlarmTimerWrapperBean wrapper = getIntent().getParcelableExtra("GWTIMER");
        String time = wrapper.getAlarmTimerBean().getTime();
        // Only a time that contains ':' sets the picker. For example, "07:30" sets hour 7 and
        // minute 30, while null or "0730" leaves the picker's default time.
        if (time != null && time.contains(":")) {
            timePicker.setHour(Integer.parseInt(time.split(":")[0]));
            timePicker.setMinute(Integer.parseInt(time.split(":")[1]));
        }
        days.setTitle(getString(R.string.ty_timer_repeat));
        // Runs before the presenter exists, which works because showRepeatDays uses only
        // DateUtils2 and the days view.
        showRepeatDays(wrapper.getAlarmTimerBean().getLoops());
        presenter = createPresenter(wrapper, getIntent().getStringExtra("extro_task_name"));
        // The loops are read from the wrapper when the row is tapped, not when the listener is
        // set.
        days.setOnClickListener(v -> presenter.openDayPicker(wrapper.getAlarmTimerBean().getLoops()));
        // The alias subtitle is taken from the presenter once, here.
        alias.setTitleAndSubtitle(getString(R.string.ty_share_edit_alias), presenter.getAliasName2());
        alias.setOnClickListener(v -> presenter.editAlias(alias));
        // The initial state is set before the listener is attached, so filling it in does not call
        // setAppPush.
        push.setChecked(presenter.isAppPush());
        push.setOnCheckedChangeListener((v, checked) -> presenter.setAppPush(checked));
    }

    protected AlarmAddPresenter createPresenter(AlarmTimerWrapperBean wrapper, String taskName) {
        // A null task name becomes an empty string. GroupAddAlarmActivity overrides this method to
        // supply its own presenter.
        return new AlarmAddPresenter(this, this, wrapper, taskName == null ? "" : taskName);
    }

    public TimePicker getTimePicker() {
        return timePicker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the presenter, whatever its request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDps(List<AlarmDpBean> list) {
        // Rebuilds all rows from scratch, so calling this again does not duplicate them.
        dps.removeAllViews();
        for (AlarmDpBean dp : list) {
            TextView row = new TextView(this);
            List<String> values = dp.getRangeValues();
            int selected = dp.getRealSelected();
            // Example: with values ["off","on"] and selected 1 the row reads "name: on". With no
            // values, or a selected index past the end of the list, it shows the name alone.
            row.setText(dp.getDpName() + (values != null && selected < values.size() ? ": " + values.get(selected) : ""));
            dps.addView(row);
        }
    }

    @Override
    public void onAliasChecked(Boolean valid) {
    }

    @Override
    public void setClockMode(IAddAlarmView.ClockMode mode) {
        // MODE_24 selects the 24-hour view, and any other mode selects the 12-hour view.
        timePicker.setIs24HourView(mode == IAddAlarmView.ClockMode.MODE_24);
    }

    @Override
    public void showRepeatDays(String chooseDays) {
        String text = DateUtils2.getLoopDaysText(this, chooseDays);
        // When DateUtils2 returns empty text, the "once" label is shown in its place.
        days.setSubtitle(text.isEmpty() ? getString(R.string.clock_timer_once) : text);
    }

    @Override
    public int getHour() {
        // Read from the picker at call time, so the presenter gets the user's current choice.
        return timePicker.getHour();
    }

    @Override
    public int getMinute() {
        return timePicker.getMinute();
    }

    @Override
    public int getTitleBackgroundColor() {
        // Falls back to white when the caller gives no color.
        return getIntent().getIntExtra("extra_title_background_color", android.graphics.Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the activity's own teardown.
        presenter.onDestroy();
    }
}
