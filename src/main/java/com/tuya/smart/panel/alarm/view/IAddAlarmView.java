package com.tuya.smart.panel.alarm.view;

import com.tuyasmart.stencil.bean.AlarmDpBean;

import java.util.List;

/**
 * The timer editor screen.
 */
public interface IAddAlarmView {

    /** Clock shown in the time picker. */
    enum a {
        MODE_12,
        MODE_24
    }

    /** Shows the dps the timer sets. */
    void a(List<AlarmDpBean> dps);

    /** Result of checking the timer's alias. */
    void a(Boolean valid);

    void a(a mode);

    /** Shows the repeat days ('0'/'1' mask, Sunday first). */
    void a(String days);

    /** Picked hour. */
    int b();

    /** Picked minute. */
    int c();

    /** Title bar background colour. */
    int d();
}
