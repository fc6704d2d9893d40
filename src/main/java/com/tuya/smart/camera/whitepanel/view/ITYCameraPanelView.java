/*
 * Callbacks that a camera panel screen implements so presenters can report to it. They range from
 * loading and offline states, the end of local recording, toasts and toolbar visibility to
 * playback time pieces and upgrade info.
 */
package com.tuya.smart.camera.whitepanel.view;

import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import java.util.List;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;

public interface ITYCameraPanelView {

    /**
     * The implementer supplies and owns the CalendarManager handed out here.
     */
    CalendarManager getCalendarManager();

    void j();

    void d();

    void showLoading();

    void a(int p0, String p1);

    void showOffline();

    void i();

    void hideLoading();

    void a(boolean p0);

    void onLocalRecordStopped();

    void b(boolean p0);

    void a(int p0, int p1);

    void a(String p0);

    void g();

    void d(Object p0);

    void d(String p0);

    void e(Object p0);

    void e(String p0);

    void b(String p0);

    void b(Object p0);

    /**
     * One of the few members that returns a value: the toolbar visibility that the implementer
     * keeps.
     */
    boolean isToolbarShown();

    void e();

    void d(boolean p0);

    void a(int p0, boolean p1);

    void a(int p0);

    void a(int p0, int p1, int p2);

    int c(int p0);

    void c(String p0);

    void c(boolean p0);

    void f(Object p0);

    void showToast(int p0);

    void a(Object p0);

    void a(ICameraP2P.PLAYMODE p0);

    void a(List<TimePieceBean> p0, long p1);

    void a(String p0, UpgradeInfoBean p1);
}
