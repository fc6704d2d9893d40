/*
 * Declares what the playback screen offers: offline, playing, loading, the shown day, time pieces,
 * muting, and many one-letter calls told apart only by their parameters. Besides taking updates it
 * answers two queries, b(int) with an int and isMuted with a boolean.
 */
package com.tuya.smart.camera.blackpanel.view;

import java.util.List;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

public interface ICameraPlaybackView {

    /**
     * Overloads b() and b(int, int); only this one returns a value.
     */
    int b(int p0);

    boolean isMuted();

    void showOffline();

    void g();

    void n();

    void a(boolean p0, boolean p1);

    void i();

    void h(boolean p0);

    void d(boolean p0);

    void c(int p0);

    void b();

    void f();

    void a(Object p0, long p1);

    void j();

    void f(boolean p0);

    void g(boolean p0);

    void h();

    void a(long p0);

    void hideLoading();

    void c(boolean p0);

    void showPlaying();

    void m();

    void e(boolean p0);

    void d();

    void l();

    void d(int p0);

    void showDay(String p0);

    void c();

    /**
     * setMuted pairs with isMuted, so the caller can both set and read the screen's mute flag.
     */
    void setMuted(boolean p0);

    void c(int p0, int p1);

    void b(int p0, int p1);

    void c(Object p0);

    /**
     * Takes the list of time pieces together with an untyped second argument.
     */
    void a(List<TimePieceBean> p0, Object p1);

    void a(String p0, String p1);

    void a(int textRes);

    /**
     * Overloads a(int textRes) and adds a kind before the text resource.
     */
    void a(int kind, int textRes);

    void b(boolean p0);

    void b(String p0);
}
