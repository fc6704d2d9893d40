package com.tuya.smart.camera.whitepanel.model;

import android.media.internal.exo.C;
import unnamed.CameraView;
import com.tuya.smart.android.common.utils.L;
import java.util.List;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import unnamed.CameraPtzDirectionPlaceholder;

public interface ITYCameraPanelModel {

    String getDevId();

    String getDeviceName();

    boolean inOnline();

    boolean isShare();

    boolean I();

    Object H();

    boolean isInitCamera();

    void b(TimePieceBean p0);

    boolean E();

    boolean F();

    void a(CameraView p0);

    void G();

    void a(int p0, int p1);

    void a(String p0);

    Object z();

    void o();

    boolean u();

    void s();

    boolean t();

    void r();

    int k();

    void y();

    void a();

    void h();

    boolean j();

    void q();

    void p();

    int getSdkProvider();

    ICameraP2P.PLAYMODE J();

    boolean isConnect();

    void c();

    void a(TimePieceBean p0);

    Object K();

    List<TimePieceBean> n();

    boolean g();

    void f();

    void e();

    boolean B();

    boolean A();

    void m();

    void l();

    Object L();

    void C();

    void D();

    void w();

    void x();

    void a(Object p0);

    void b();

    void onResume();

    int v();

    void onPause();

    boolean i();

    void d();

    void onDestroy();

    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);

    void a(CameraPtzDirectionPlaceholder direction);

    void a(ICameraP2P.PLAYMODE playMode);

    void a(ICameraP2P.PLAYMODE playMode, int state);

    void a(ICameraP2P.PLAYMODE p0, Object p1);
}
