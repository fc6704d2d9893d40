/*
 * An activity that builds its timer list screen in code, with no layout file. onCreate builds the
 * views and then calls the overridable createPresenter, which picks the group presenter or the
 * device presenter from the intent extras. That presenter then drives the list through the
 * IAlarmListView callbacks, each of which edits the timers list and pushes it to the adapter.
 * Button taps, row taps and long presses go straight to the presenter, and onDestroy hands
 * teardown to it.
 */
package com.tuya.smart.panel.alarm.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.R;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.panel.alarm.adapter.AlarmListAdapter;
import com.tuya.smart.panel.alarm.view.IAlarmListView;
import com.tuyasmart.stencil.bean.AlarmDpBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlarmListPresenter;
import unnamed.GroupAlarmListPresenter;

/**
 * Timer list of a device or group (route "alarm"). Extras: extra_gwid, extra_devid, extra_dp (the
 * timer's dps as a JSON list, if any), extra_task_name, extra_group_id.
 */
public class AlarmListActivity extends Activity implements IAlarmListView {
    protected AlarmListPresenter presenter;
    private AlarmListAdapter adapter;
    /**
     * The one list the activity owns. Every view callback edits it in place and then passes the
     * same list to the adapter.
     */
    private final List<AlarmTimerBean> timers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(this);
        add.setText(R.string.ty_alarm_add);
        // The lambda reads the presenter field only when the button is clicked, so it works even
        // though the presenter is created further down.
        add.setOnClickListener(v -> presenter.addAlarm());
        root.addView(add);
        ListView list = new ListView(this);
        root.addView(list);
        setContentView(root);
        // Must run before the adapter is built, because the adapter is given the presenter.
        // Subclasses hook in here by overriding createPresenter.
        presenter = createPresenter();
        adapter = new AlarmListAdapter(this, presenter);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's row object goes to the presenter, so the position has to match the
                // adapter's current data.
                presenter.openAlarmSettings(adapter.getItem(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.confirmDelete(adapter.getItem(position));
                // Returning true consumes the long press, so a normal item click does not follow
                // it.
                return true;
            }
        });
    }

    protected AlarmListPresenter createPresenter() {
        String devId = getIntent().getStringExtra("extra_devid");
        String gwId = getIntent().getStringExtra("extra_gwid");
        // a link's query gives the group id as text
        Object group = getIntent().getExtras() == null ? null : getIntent().getExtras().get("extra_group_id");
        // A group id given as text is parsed: "12" becomes 12. Otherwise the long extra is read,
        // and a missing extra gives -1.
        long groupId = group instanceof String ? Long.parseLong((String) group) : getIntent().getLongExtra("extra_group_id", -1L);
        // Only a positive id selects the group presenter. Both 0 and -1 fall through to the device
        // presenter.
        if (groupId > 0) {
            return new GroupAlarmListPresenter(this, this, gwId, devId, groupId, dpBeans());
        }
        String taskName = getIntent().getStringExtra("extra_task_name");
        // A missing task name becomes an empty string, so the presenter never receives null.
        return new AlarmListPresenter(this, this, gwId, devId, taskName == null ? "" : taskName, dpBeans());
    }

    protected List<AlarmDpBean> dpBeans() {
        String dps = getIntent().getStringExtra("extra_dp");
        // Only text whose trimmed form starts with '[' is parsed, as an AlarmDpBean array. Null,
        // empty or object text yields a new empty list.
        if (dps != null && dps.trim().startsWith("[")) {
            return JSON.parseArray(dps, AlarmDpBean.class);
        }
        return new ArrayList<>();
    }

    public AlarmListPresenter getPresenter() {
        return presenter;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show on the next setData.
     */
    public List<AlarmTimerBean> getTimers() {
        return timers;
    }

    @Override
    public void updateAlarmList(List<AlarmTimerBean> list) {
        // Replaces the contents in place, so the list object the adapter already holds stays the
        // same one.
        timers.clear();
        timers.addAll(list);
        adapter.setData(timers);
    }

    @Override
    public void updateAlarm(AlarmTimerBean timer) {
        // Adds the timer only when no equal entry is found by equals and the timer is not null.
        // The adapter is refreshed in every case, so an edited timer that is already in the list
        // just redraws.
        if (timer != null && !timers.contains(timer)) {
            timers.add(timer);
        }
        adapter.setData(timers);
    }

    @Override
    public void removeAlarm(AlarmTimerBean timer) {
        // Removes the first equal entry, does nothing if there is none, and refreshes the adapter
        // either way.
        timers.remove(timer);
        adapter.setData(timers);
    }

    @Override
    public int getTitleBackgroundColor() {
        // Falls back to white when the caller gives no color.
        return getIntent().getIntExtra("extra_title_background_color", Color.WHITE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the activity's own teardown.
        presenter.onDestroy();
    }
}
