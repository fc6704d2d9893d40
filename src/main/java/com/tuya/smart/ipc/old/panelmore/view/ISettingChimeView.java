/*
 * The chime settings screen: the ring time value, whether the decrease, increase and ring time
 * controls are enabled, the chime kind shown or saved, and toasts.
 */
package com.tuya.smart.ipc.old.panelmore.view;

import unnamed.Stabilization;

public interface ISettingChimeView {

    void setDecreaseEnabled(boolean enabled);

    void setIncreaseEnabled(boolean enabled);

    void setRingTimeEnabled(boolean enabled);

    void showRingTime(int value);

    void showChimeModeSaved();

    void showChimeMode(Stabilization mode);

    void a();

    void showToast(int res);

    void a(Object p0);
}
