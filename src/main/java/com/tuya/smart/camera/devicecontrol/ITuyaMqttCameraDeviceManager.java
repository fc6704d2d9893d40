package com.tuya.smart.camera.devicecontrol;

import unnamed.CallState;

import unnamed.CameraPtzDirectionPlaceholder;
import unnamed.CruiseMode;
import unnamed.FlipMode;
import com.tuya.smart.android.common.utils.L;
import unnamed.MatchMode;
import unnamed.PirParam;
import unnamed.PowerFrequency;
import unnamed.PtzDirection;
import unnamed.RingTone;
import unnamed.ScheduleMode;
import unnamed.Stabilization;
import unnamed.StorageItem;

import java.util.List;
import unnamed.CameraLayoutParam;
import unnamed.CameraView;
import unnamed.ImageMode;
import unnamed.NightVisionMode;
import unnamed.PowerMode;
import unnamed.ZoomMode;

public interface ITuyaMqttCameraDeviceManager {

    void setAudioEnabled(boolean p0);

    void setCruiseEnabled(boolean p0);

    void setCruisePoint(CruiseMode p0);

    void setCruiseState(ScheduleMode p0);

    void setCruiseMode(String p0);

    void setStationStorage(StorageItem p0);

    void setStationEnabled(boolean p0);

    void setMotionTimePieceEnabled(boolean p0);

    void setMotionTimePiece(String p0);

    void setAlarmTimeEnabled(boolean p0);

    void setAlarmTimeValue(String p0);

    void setBrightnessValue(int p0);

    void setContrastValue(int p0);

    void setSharpnessValue(int p0);

    void setRingListener(MatchMode p0);

    void setThresholdValue(int p0);

    void setMicSensitivity(String p0);

    void setNightVisionMode(NightVisionMode p0);

    void setImageMode(ImageMode p0);

    void setPlaybackEnabled(boolean p0);

    void setSleepEnabled(boolean p0);

    void setViewCallback(CameraView p0);

    void setDesignatedScreenSetting(String p0);

    void setSirenVolume(int p0);

    void setSirenDuration(int p0);

    void setVideoLayout(CameraLayoutParam p0);

    void setVoiceVolume(int p0);

    void setWorkMode(PowerMode p0);

    boolean bv();

    boolean Z();

    boolean X();

    boolean bi();

    boolean aB();

    boolean aV();

    boolean aX();

    boolean cy();

    boolean w();

    boolean aq();

    boolean bn();

    boolean ac();

    boolean Y();

    boolean cw();

    Object by();

    boolean bx();

    List<String> bD();

    void a();

    void b();

    void bp();

    void C(boolean p0);

    void a(PowerFrequency p0);

    boolean an();

    void l();

    boolean n();

    boolean aC();

    void b(boolean p0);

    /** Sets the chime's ring volume. */
    void b(int volume);

    /** Sets how long the chime rings. */
    void c(int seconds);

    boolean bu();

    void u(boolean p0);

    boolean bw();

    boolean ak();

    void a(CameraView p0);

    void c();

    boolean isCruiseSupported();

    boolean isAudioEnabled();

    boolean isCruiseAvailable();

    boolean isCruiseEnabled();

    boolean isCruisePointSupported();

    Object getCruisePoint();

    boolean isCruiseStateSupported();

    Object getCruiseState();

    boolean isCruiseModeSupported();

    String getCruiseMode();

    boolean bX();

    Object ca();

    List<String> getPresetPointList();

    boolean bE();

    Object dg();

    boolean af();

    boolean s();

    boolean aD();

    boolean au();

    boolean aF();

    boolean aN();

    boolean cl();

    boolean cp();

    boolean cr();

    boolean cz();

    boolean aa();

    boolean dr();

    boolean bG();

    Object bH();

    boolean at();

    Object P();

    void m(boolean p0);

    com.tuya.smart.sdk.api.ITuyaDevice aM();

    void x(boolean p0);

    boolean isStationStorageSupported();

    boolean isStationReady();

    boolean isStationActive();

    boolean isStorageStatusSupported();

    Object getStorageStatus();

    Object getStationStorageUsage();

    List<String> aS();

    Object aR();

    void a(Stabilization p0);

    Object aT();

    /** Least and greatest ring time of the chime (chime_time). */
    Object getChimeTimeMin();

    Object getChimeTimeMax();

    boolean aO();

    boolean as();

    boolean dx();

    boolean ap();

    boolean bo();

    void r(boolean p0);

    boolean p();

    boolean bj();

    boolean bk();

    void q(boolean p0);

    boolean bY();

    boolean bZ();

    boolean cf();

    boolean cj();

    void release();

    void destroy();

    boolean isLocalRecording();

    void startLocalRecording();

    void init();

    boolean isRemoteRecording();

    boolean isRemoteSnapshot();

    boolean isRemoteTalk();

    Object getDoorBellPicture();

    boolean isSupportDoorBellCall();

    void sendDoorBellCall(CallState p0);

    Object aI();

    boolean aH();

    List<String> bC();

    Object aK();

    boolean aJ();

    boolean av();

    Object S();

    Object Q();

    boolean isFaceRecognitionSupported();

    boolean ah();

    boolean o();

    void c(boolean p0);

    boolean cF();

    Object cG();

    void e(boolean p0);

    boolean aU();

    void n(boolean p0);

    boolean ag();

    boolean t();

    void a(boolean p0);

    int B();

    List<String> aL();

    void a(String p0);

    Object I();

    void l(boolean p0);

    boolean x();

    boolean ad();

    String z();

    Object J();

    boolean isMotionMonitorOpen();

    boolean isMotionSensitivitySupported();

    Object getMotionSensitivity();

    boolean isMotionMonitorSupported();

    void f(boolean p0);

    boolean isMotionTimePieceSupported();

    Object getMotionTimePiece();

    boolean y();

    void k(boolean p0);

    boolean al();

    Object A();

    boolean isNightVisionSupported();

    Object getNightVisionMode();

    boolean cX();

    Object cY();

    List<String> bz();

    List<String> cZ();

    void A(boolean p0);

    boolean ab();

    Object getOnvifSwitch();

    void setOnvifSwitch(boolean p0);

    Object getOnvifIp();

    Object U();

    Object R();

    boolean aA();

    boolean az();

    boolean r();

    Object K();

    boolean aE();

    boolean ao();

    boolean cM();

    boolean cN();

    void B(boolean p0);

    boolean cu();

    boolean cv();

    void y(boolean p0);

    void h(boolean p0);

    boolean ae();

    Object H();

    boolean da();

    List<String> dc();

    Object db();

    boolean cx();

    void z(boolean p0);

    void j(boolean p0);

    Object L();

    boolean bF();

    void v(boolean p0);

    boolean bK();

    void bL();

    boolean bN();

    void bO();

    boolean bR();

    void bS();

    boolean bI();

    void bJ();

    boolean bP();

    void bQ();

    List<String> cs();

    Object ct();

    Object C();

    Object D();

    Object E();

    int F();

    boolean ai();

    boolean u();

    void d(boolean p0);

    boolean aj();

    boolean v();

    void i(boolean p0);

    /** Chooses the siren's sound ("item_N"). */
    void i(String p0);

    /** Sends a preset point command (JSON: add, delete one, delete several). */
    void c(String p0);

    /** Asks the device to change its ONVIF password (oldpwd, newpwd). */
    void a(java.util.Map<String, String> p0);

    boolean cO();

    void bm();

    boolean cE();

    boolean bg();

    boolean bh();

    boolean cc();

    boolean ce();

    void cd();

    boolean isAlarmTimeAvailable();

    boolean getAlarmTimeEnabled();

    boolean isAlarmTimeReady();

    String getAlarmTimeValue();

    boolean isBrightnessAvailable();

    Object getBrightnessValue();

    Object getBrightnessMin();

    Object getBrightnessMax();

    int getBrightnessModeValue();

    String getBrightnessLabelText();

    boolean isContrastAvailable();

    Object getContrastValue();

    int getContrastModeValue();

    String getContrastLabelText();

    Object getContrastMin();

    Object getContrastMax();

    boolean isSharpnessAvailable();

    Object getSharpnessValue();

    Object getSharpnessMin();

    Object getSharpnessMax();

    int getSharpnessModeValue();

    String getSharpnessLabelText();

    Object getRingStatusRaw();

    int readBatteryLevel();

    int readChargeState();

    Object getBatteryPercentRaw();

    int readPowerStatus();

    List<String> getMicSensitivityList();

    String getMicSensitivity();

    boolean isMotionSwitchSupported();

    boolean isDesignatedScreenSupported();

    boolean isHumanFilterSupported();

    boolean isMotionTrackingSupported();

    boolean isMotionObjectSupported();

    boolean isObjectOutlineSupported();

    boolean isSoundDetectSupported();

    boolean isSoundSensitivitySupported();

    boolean isCryDetectSupported();

    boolean isAlarmTimerSupported();

    boolean isMotionSwitchOpen();

    boolean isSoundDetectOpen();

    boolean isDesignatedScreenOpen();

    boolean isDesignatedScreenSettingSupported();

    Object getDesignatedScreenSetting();

    void stopCruise();

    boolean isPlaybackSupported();

    boolean isPlaybackEnabled();

    boolean isSleepEnabled();

    void stopCruiseSession();

    boolean isSupportSnapshot();

    void startSession();

    boolean isDeviceOnline();

    boolean hasSnapshotInfo();

    Object getSnapshotInfo();

    boolean hasRecordInfo();

    Object getRecordInfo();

    boolean bT();

    Object bU();

    Object bM();

    boolean isDeviceSleeping();

    boolean isPtzSupported();

    List<String> getPtzDirectionList();

    boolean supportsRecord();

    boolean isAudioOn();

    void publishSleep(boolean p0);

    void publishPtzDirection(CameraView p0);

    void publishZoom(ZoomMode p0);

    void publishPtzStop();

    void publishPreviewSetting(String p0);

    void requestRestartStream();

    boolean canSetDevId();

    void updateDevId(String p0);

    Object W();

    boolean isSirenVolumeSupported();

    Object getSirenVolume();

    int getSirenVolumeStep();

    String getSirenVolumeUnit();

    boolean isSirenDurationSupported();

    Object getSirenDuration();

    boolean isSirenTypeSupported();

    String getSirenType();

    Object getSirenVolumeMin();

    Object getSirenVolumeMax();

    Object getSirenDurationMin();

    Object getSirenDurationMax();

    int getSirenDurationStep();

    String getSirenDurationUnit();

    boolean isDeviceMicSupported();

    boolean isOnline();

    Object getStatus();

    void pause();

    void resume();

    boolean isRecording();

    Object getStatusValue();

    Object getValueObject();

    boolean isReady();

    Object getValue();

    boolean isSdCardSupported();

    boolean isSdCardStatusSupported();

    void requestSdCardStatus();

    void requestSdCardFormat();

    void requestSdCardUnmount();

    void requestStorageCapacity();

    boolean getIsOnline();

    String getName();

    boolean ax();

    Object M();

    boolean ay();

    Object N();

    String getDevId();

    void a(PtzDirection p0);

    void a(ZoomMode p0);

    void a(PirParam p0);

    void d();

    void j();

    void a(FlipMode p0);

    void a(RingTone p0);

    void a(MatchMode p0);

    void a(Object p0);

    void a(CameraPtzDirectionPlaceholder p0);

    void k();
}
