/*
 * Binds a list of timers to list rows, building a fresh row per call with a text label and a
 * switch, and reports switch changes through the OnModifyTimerListener given at construction.
 * setData replaces the adapter's own copy of the list and redraws, so getCount, getItem and
 * getView all read that copy.
 */
package com.tuya.smart.panel.alarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tuya.smart.R;
import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils2;

/**
 * Rows of the timer list: name, time, repeat days and an on/off switch.
 */
public class AlarmListAdapter extends BaseAdapter {

    public interface OnModifyTimerListener {
        /** The timer's switch was turned on (1) or off (0). */
        void onTimerStatusChanged(AlarmTimerBean timer, int status);
    }

    private final Context context;
    private final OnModifyTimerListener listener;
    /**
     * The adapter's own copy, so a later change to the caller's list shows only after another
     * setData call.
     */
    private final List<AlarmTimerBean> timers = new ArrayList<>();

    public AlarmListAdapter(Context context, OnModifyTimerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<AlarmTimerBean> list) {
        // A null list leaves the adapter empty rather than failing.
        timers.clear();
        if (list != null) {
            timers.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return timers.size();
    }

    @Override
    public AlarmTimerBean getItem(int position) {
        return timers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AlarmTimerBean timer = getItem(position);
        // convertView is never reused; every call builds a new row.
        LinearLayout row = new LinearLayout(context);
        TextView text = new TextView(context);
        String alias = timer.getAliasName() == null ? "" : timer.getAliasName();
        // A missing alias becomes empty, and trim drops the leading spaces that leaves, e.g. alias
        // null, time "08:00" gives "08:00  " plus the days text, trimmed.
        text.setText((alias + "  " + timer.getTime() + "  " + DateUtils2.getLoopDaysText(context, timer.getLoops())).trim());
        // Zero width with weight 1 makes the label fill the space the switch leaves, keeping the
        // switch at the row's end.
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Switch toggle = new Switch(context);
        // Only status 1 shows as on; any other value shows as off.
        toggle.setChecked(timer.getStatus() == 1);
        // the switch says its state, a word a finger (and the start) finds
        toggle.setText(timer.getStatus() == 1 ? R.string.ty_device_detail_open : R.string.ty_device_detail_close);
        // The listener is attached after setChecked, so setting the bound state does not call the
        // listener.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the timer captured at bind time, with 1 for on and 0 for off.
                listener.onTimerStatusChanged(timer, isChecked ? 1 : 0);
            }
        });
        row.addView(toggle);
        return row;
    }
}
