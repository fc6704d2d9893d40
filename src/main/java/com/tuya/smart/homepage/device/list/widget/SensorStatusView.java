/*
 * Shows a sensor card's readings in one row. Every setStatus call rebuilds the children from
 * scratch, with one TextView for each SensorUIBean's content, and then sets visibility and dimming
 * from the device's state.
 */
package com.tuya.smart.homepage.device.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.homepage.view.bean.MonitorUIBean;
import com.tuya.smart.homepage.view.bean.SensorUIBean;

import java.util.List;

/**
 * Row of a sensor card that shows the sensor's status values.
 */
public class SensorStatusView extends LinearLayout {

    public SensorStatusView(Context context) {
        super(context);
    }

    public SensorStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows one value a sensor reading (dimmed while the device is offline or updating); hidden
     * when the card has no readings.
     */
    public void setStatus(MonitorUIBean monitor, List<SensorUIBean> sensors, int switchStatus, boolean online, boolean updating) {
        // Clears first, so each call replaces the shown values instead of appending to them.
        removeAllViews();
        if (sensors == null || sensors.isEmpty()) {
            // GONE makes the row take no space; the early return leaves the alpha at its previous
            // value.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (SensorUIBean sensor : sensors) {
            TextView value = new TextView(getContext());
            value.setText(sensor.getContent());
            addView(value);
        }
        // Full opacity only when online and not updating; online true with updating true gives
        // 0.5.
        setAlpha(online && !updating ? 1.0f : 0.5f);
    }
}
