package com.tuya.smart.camera.blackpanel.model;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import java.util.List;
import java.util.Map;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

public interface INewUICameraPlaybackModel {

    boolean isInitCamera();

    int getSdkProvider();

    boolean inOnline();

    String getDeviceName();

    int m();

    boolean r();

    void b(ICameraP2P.PLAYMODE mode);

    void w();

    void x();

    void d(String day);

    void y();

    void b(boolean onThreadOnly);

    String z();

    void b(int startTime, int endTime);

    void B();

    boolean C();

    boolean D();

    boolean E();

    boolean A();

    void i();

    void a(Object object);

    boolean isConnect();

    void b();

    void c();

    void e();

    void j();

    void o();

    void p();

    void a(final String day, boolean dayLoaded);

    void a(int year, int month);

    void k();

    void h();

    String q();

    void b(String day);

    Map<String, List<String>> l();

    void b(final TimePieceBean timeBean);

    List<TimePieceBean> a(String timePieceKey);

    void a(final TimePieceBean timeBean);

    TimePieceBean s();

    void n();

    boolean v();

    int q_();

    void c(String filePath);

    void a(String root, String fileName);

    boolean d();

    void a(boolean volume);

    boolean f();

    int g();

    ICameraP2P.PLAYMODE t();

    void a(final ICameraP2P.PLAYMODE mode);

    void onDestroy();

    boolean u();

    void onSessionStatusChanged(Object camera, int requestId, int result);

    boolean isShare();

    void onResume();

    void onPause();

    Object getDevId();
}
