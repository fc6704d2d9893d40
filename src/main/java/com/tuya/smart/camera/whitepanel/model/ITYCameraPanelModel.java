package com.tuya.smart.camera.whitepanel.model;

import unnamed.CameraPtzDirectionPlaceholder;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.android.common.utils.L;
import java.util.List;
import java.util.Map;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

public interface ITYCameraPanelModel {

    boolean inOnline();

    boolean E();

    int getSdkProvider();

    String getDeviceName();

    void C();

    void D();

    int v();

    boolean F();

    void G();

    void a(CameraPtzDirectionPlaceholder direction);

    boolean A();

    void a(ICameraP2P.PLAYMODE playMode);

    void a(ICameraP2P.PLAYMODE playMode, int state);

    int K();

    int L();

    void m();

    Object H();

    boolean I();

    void r();

    void p();

    void s();

    String t();

    void l();

    void a(Object ctx);

    boolean isConnect();

    void a();

    void b();

    void c();

    void d();

    int B();

    void y();

    void h();

    void q();

    void w();

    void x();

    void a(String calendar);

    void a(int year, int month);

    void o();

    String z();

    Map<String, List<String>> u();

    void b(TimePieceBean timepiece);

    List<TimePieceBean> n();

    void a(TimePieceBean bean);

    void e();

    void f();

    boolean i();

    boolean j();

    int k();

    ICameraP2P.PLAYMODE J();

    void onDestroy();

    boolean g();

    String getDevId();

    boolean isShare();

    boolean isInitCamera();

    void onResume();

    void onPause();
}
