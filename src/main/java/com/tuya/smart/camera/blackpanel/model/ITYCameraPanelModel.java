package com.tuya.smart.camera.blackpanel.model;


import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import unnamed.CameraView;

public interface ITYCameraPanelModel {

    void setVideoClarity(int clarity);

    void setPlaybackEnabled(boolean value);

    void setSleepEnabled(boolean value);

    void setPlayMode(ICameraP2P.PLAYMODE playMode);

    void setViewCallback(CameraView view);

    boolean inOnline();

    int getSdkProvider();

    void stopCruise();

    String getDeviceName();

    void sendCruiseState();

    int getCallMode();

    void refreshMute();

    int getMuteState();

    boolean isMuted();

    void toggleMute(ICameraP2P.PLAYMODE modeDefault);

    void muteOn();

    void muteOff();

    void restoreMute();

    void stopRecordLocal();

    void stopRecordLocalSilently();

    int getVideoClarity();

    boolean isPlaybackSupported();

    boolean isPlaybackEnabled();

    void generateCameraView(Object cameraInstance);

    boolean isConnect();

    void connect();

    void disconnect();

    void startPreview();

    void stopPreview();

    void stopCruiseSession();

    void startAudioTalk();

    void stopAudioTalk();

    boolean isSupportSnapshot();

    void refreshDevice(String fileName);

    void snapshotSilence(String filePath, String fileName);

    void startRecordLocal(String videoPath, String fileName);

    boolean isSleepSupported();

    boolean isPreviewing();

    boolean isRecording();

    ICameraP2P.PLAYMODE getPlayMode();

    void onDestroy();

    boolean isAudioTalking();

    boolean isFirmwareUpgrading();

    void startSession();

    boolean isDeviceOnline();

    int getVideoNum();

    Object getSnapshotInfo();

    Object getRecordInfo();

    String getDevId();

    boolean isInitCamera();

    boolean isShare();

    void b(ICameraP2P.PLAYMODE p0);

    void onResume();

    boolean x();

    boolean z();

    void k();

    boolean B();

    void v();

    void s();

    void onPause();

    boolean y();

    void r();

    Object m();

    boolean f();

    void b();

    void p();

    void q();

    void a(Object p0);

    boolean w();

    ICameraP2P.PLAYMODE A();

    void a(int p0);

    void e();

    boolean d();

    boolean g();

    void a(ICameraP2P.PLAYMODE p0);

    void h();

    void u();

    boolean E();

    void a(CameraView p0);

    void D();

    void c(boolean p0);

    void i();

    void a(String p0);

    void b(String p0, String p1);

    Object G();

    Object H();

    void l();

    int F();

    void c();

    boolean C();

    void t();

    boolean n();

    void b(boolean p0);

    boolean o();

    void j();

    void a(Object p0, String p1);
}
