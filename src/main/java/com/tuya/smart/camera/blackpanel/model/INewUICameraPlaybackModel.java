package com.tuya.smart.camera.blackpanel.model;

import android.media.internal.exo.C;
import java.util.Map;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import java.util.List;

public interface INewUICameraPlaybackModel {

    boolean isInitCamera();

    boolean inOnline();

    Map<String, List<String>> l();

    int g();

    void e();

    void a(String p0, boolean p1);

    boolean d();

    boolean isShare();

    void a(boolean p0);

    void onResume();

    int m();

    boolean isConnect();

    TimePieceBean s();

    boolean v();

    void a(TimePieceBean p0);

    Object q();

    boolean f();

    void i();

    void onPause();

    boolean A();

    void j();

    void a(int p0, int p1);

    void o();

    void p();

    void y();

    boolean C();

    boolean D();

    boolean E();

    void b(int p0, int p1);

    void b(TimePieceBean p0);

    void b(boolean p0);

    void b();

    void c();

    void h();

    Object z();

    void k();

    void B();

    boolean u();

    int q_();

    void n();

    boolean t();

    void x();

    boolean r();

    void w();

    void b(String p0);

    void onDestroy();

    int getSdkProvider();

    void a(Object p0);

    String getDevId();

    void c(String p0);

    void a(String p0, String p1);

    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);

    void d(String day);

    void onProgress(int sessionId, int requestId, int data, Object obj);

    List<TimePieceBean> a(String timePieceKey);

    void b(ICameraP2P.PLAYMODE mode);

    void a(final ICameraP2P.PLAYMODE mode);

    void a(Object p0, boolean p1);
}
