package com.tuya.smart.homepage.device.list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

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
}
