package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.PirParam;

public interface ICameraSettingModel extends com.tuya.smart.ipc.panelmore.model.IPanelMoreModel {

    void a(String key);

    void a(String itemId, boolean enabled);

    void g();

    void h();

    List<IDisplayableItem> i();

    void j();

    void k();

    void l();

    void m();

    void onDestroy();

    String r_();

    String getDevId();

    String getUUID();

    void n();

    void b(final boolean isOffLine);

    String getDeviceName();

    void onPause();

    void onResume();

    /** The PIR sensitivity level (the pir_switch value, 0 = off). */
    int d();

    /** Sets the PIR sensitivity. */
    void a(PirParam level);

    /** Resets the camera to its factory settings. */
    void e();

    /** Renames the camera. */
    void b(String name);
}
