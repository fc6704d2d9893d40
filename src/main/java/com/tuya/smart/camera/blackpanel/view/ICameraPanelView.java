/*
 * Declares what the live panel screen offers: offline and live, mute and talk state, and many
 * one-letter calls told apart only by their parameters. Two members, isMuted and c(String), return
 * booleans, so the caller can ask the view about its state.
 */
package com.tuya.smart.camera.blackpanel.view;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

public interface ICameraPanelView {

    void showOffline();

    void a(boolean p0);

    void e(boolean p0);

    boolean isMuted();

    void j();

    void d();

    void m();

    void f(boolean p0);

    void a();

    void a(Object p0);

    void a(String p0);

    void a(int p0);

    void h();

    void d(boolean p0);

    void e();

    void g();

    void b(String p0);

    void showLive();

    void b(int p0);

    void k();

    void showMuteState(int p0);

    /**
     * Overloads c(boolean); the String version returns a boolean and the other returns nothing.
     */
    boolean c(String p0);

    void c(boolean p0);

    void d(String p0);

    /**
     * Takes the talk flag together with an int.
     */
    void showTalkState(boolean p0, int p1);

    void b(int p0, int p1);

    void a(int p0, int p1);

    void b(boolean p0);

    void d(int p0, int p1);

    void a(String p0, String p1);

    void c(int p0, int p1);

    /**
     * The only member that takes an UpgradeInfoBean.
     */
    void a(String p0, UpgradeInfoBean p1);

    void b(Object p0);
}
