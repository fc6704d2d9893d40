/*
 * Declares the whole control surface of one camera device: capability queries, current-state
 * reads, setters that take typed values such as NightVisionMode or PowerMode, and request and
 * publish calls that send commands and return nothing. Many reads return Object, so callers must
 * cast or convert before use, and numeric settings come with separate min, max and step readers.
 * The interface holds no state and enforces no call order, and it has no default methods, so
 * pairing a support query with its setter is left to callers. Lifecycle is covered by init,
 * release and destroy.
 */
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

    /**
     * The setters here return void, so the call itself reports neither success nor failure.
     */
    void setAudioEnabled(boolean p0);

    void setCruiseEnabled(boolean p0);

    /**
     * Cruise is set through three setters of different types: a CruiseMode point, a ScheduleMode
     * state and a plain String mode, each matched by a support query and a getter further down.
     */
    void setCruisePoint(CruiseMode p0);

    void setCruiseState(ScheduleMode p0);

    void setCruiseMode(String p0);

    /**
     * Station storage is set with a StorageItem, but its status and usage are read back as Object
     * from getStorageStatus and getStationStorageUsage.
     */
    void setStationStorage(StorageItem p0);

    void setStationEnabled(boolean p0);

    void setMotionTimePieceEnabled(boolean p0);

    /**
     * Motion time piece and alarm time values are passed as Strings whose format the interface
     * does not fix; getAlarmTimeValue returns the same String type.
     */
    void setMotionTimePiece(String p0);

    void setAlarmTimeEnabled(boolean p0);

    void setAlarmTimeValue(String p0);

    /**
     * Brightness, contrast and sharpness are set as int but read back as Object, with Object min
     * and max, so a caller must convert before any range check; each also has an int mode value
     * and a label text.
     */
    void setBrightnessValue(int p0);

    void setContrastValue(int p0);

    void setSharpnessValue(int p0);

    void setRingListener(MatchMode p0);

    void setThresholdValue(int p0);

    /**
     * Mic sensitivity is set as a String and read as a String, as an int through
     * getMicSensitivityValue, and as a String option list.
     */
    void setMicSensitivity(String p0);

    /**
     * Night vision is set with a NightVisionMode, while the IR and plain mode readers return
     * Object and their option lists are Strings.
     */
    void setNightVisionMode(NightVisionMode p0);

    void setImageMode(ImageMode p0);

    void setPlaybackEnabled(boolean p0);

    void setSleepEnabled(boolean p0);

    void setViewCallback(CameraView p0);

    void setDesignatedScreenSetting(String p0);

    /**
     * Siren volume and duration are ints here; their readers, min and max return Object, while
     * their steps are int and their units String.
     */
    void setSirenVolume(int p0);

    void setSirenDuration(int p0);

    /**
     * Takes a CameraLayoutParam; getVideoLayout returns Object and getVideoLayoutList lists the
     * options as Strings.
     */
    void setVideoLayout(CameraLayoutParam p0);

    void setVoiceVolume(int p0);

    /**
     * Work mode is set with a PowerMode and read back as Object through getWorkMode, next to
     * isWorkModeSupported.
     */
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

    /**
     * Motion interval options come as Strings from getMotionIntervalList; setMotionInterval takes
     * a String and getMotionInterval returns Object.
     */
    boolean isMotionIntervalSupported();

    boolean isSirenSwitchSupported();

    /**
     * Anti-flicker is read as Object, listed as Strings and set with a PowerFrequency.
     */
    Object getAntiFlicker();

    boolean isAntiFlickerSupported();

    List<String> getAntiFlickerList();

    void a();

    void b();

    void bp();

    void setListening(boolean p0);

    void setAntiFlicker(PowerFrequency p0);

    /**
     * startCalibration has its own support query, but nothing in the interface ties the two, so
     * checking support before the call is up to the caller.
     */
    boolean isCalibrationSupported();

    void startCalibration();

    /**
     * Battery lock has the usual trio: a support query, an open-state query and an enable setter.
     */
    boolean isBatteryLockOpen();

    boolean isBatteryLockSupported();

    void setBatteryLockEnabled(boolean p0);

    /** Sets the chime's ring volume. */
    void setChimeRingVolume(int volume);

    /** Sets how long the chime rings. */
    void setChimeTime(int seconds);

    boolean bu();

    void u(boolean p0);

    boolean bw();

    boolean ak();

    void a(CameraView p0);

    void c();

    /**
     * Cruise carries several flags (supported, available, enabled) plus separate support queries
     * for its point, state and mode.
     */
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

    boolean isWorkModeSupported();

    Object getWorkMode();

    /**
     * Preset points are listed as Strings and changed through the JSON text that setPresetPoint
     * takes.
     */
    List<String> getPresetPointList();

    boolean bE();

    Object getUiConfig();

    boolean isSleepSupported();

    boolean s();

    boolean isPirSupported();

    boolean isBatteryLevelSupported();

    boolean isDoorBellRingSupported();

    boolean isChimeSettingsSupported();

    boolean cl();

    boolean cp();

    boolean isVideoLayoutSupported();

    boolean cz();

    boolean aa();

    boolean dr();

    boolean bG();

    Object bH();

    boolean at();

    Object P();

    /**
     * Both restarts return void, so any outcome arrives outside the call; isRestartSupported is
     * the matching query.
     */
    void restartDevice(boolean p0);

    com.tuya.smart.sdk.api.ITuyaDevice aM();

    void restartStation(boolean p0);

    /**
     * Station storage reads split support, readiness and activity into separate booleans, with
     * status and usage as Object.
     */
    boolean isStationStorageSupported();

    boolean isStationReady();

    boolean isStationActive();

    boolean isStorageStatusSupported();

    Object getStorageStatus();

    Object getStationStorageUsage();

    /**
     * Chime settings are listed as Strings, read as Object and set with a Stabilization value.
     */
    List<String> getChimeSettingsList();

    Object getChimeSettings();

    void setChimeSettings(Stabilization p0);

    /**
     * Chime time reads are Object while setChimeTime takes int seconds, so a reader must convert
     * before comparing with the min and max.
     */
    Object getChimeTime();

    /** Least and greatest ring time of the chime (chime_time). */
    Object getChimeTimeMin();

    Object getChimeTimeMax();

    boolean isChimeTimeSupported();

    boolean as();

    boolean dx();

    boolean ap();

    /**
     * Cry detection is a boolean open state with an enable setter; isCryDetectSupported sits with
     * the other support queries further down.
     */
    boolean isCryDetectOpen();

    void setCryDetectEnabled(boolean p0);

    boolean p();

    boolean bj();

    boolean bk();

    void setDesignatedScreenEnabled(boolean p0);

    boolean isVoiceVolumeSupported();

    boolean bZ();

    boolean cf();

    boolean cj();

    /**
     * release, destroy and init take no arguments and return nothing, and the interface imposes no
     * order among them.
     */
    void release();

    void destroy();

    /**
     * isLocalRecording here and isRecording further down are separate queries.
     */
    boolean isLocalRecording();

    void startLocalRecording();

    void init();

    /**
     * Remote recording, snapshot and talk are read-only flags.
     */
    boolean isRemoteRecording();

    boolean isRemoteSnapshot();

    boolean isRemoteTalk();

    /**
     * getDoorBellPicture returns Object; sendDoorBellCall takes a CallState and has
     * isSupportDoorBellCall as its support query.
     */
    Object getDoorBellPicture();

    boolean isSupportDoorBellCall();

    void sendDoorBellCall(CallState p0);

    /**
     * The chime ring tune is read as Object and listed as Strings; ring volume reads are Object
     * while setChimeRingVolume takes int.
     */
    Object getChimeRingTune();

    boolean isChimeRingTuneSupported();

    List<String> getChimeRingTuneList();

    Object getChimeRingVolume();

    boolean isChimeRingVolumeSupported();

    boolean isLowPowerSupported();

    Object getLowPower();

    Object Q();

    boolean isFaceRecognitionSupported();

    /**
     * Flip has two parts: a switch (supported, open, setFlipEnabled) and a mode, which is read as
     * Object and set through setFlipMode with a FlipMode.
     */
    boolean isFlipSwitchSupported();

    boolean isFlipOpen();

    void setFlipEnabled(boolean p0);

    boolean isFlipModeSupported();

    Object getFlipMode();

    void e(boolean p0);

    /**
     * Human filter, motion tracking and motion monitor each pair an open query with an enable
     * setter; their support queries are grouped near the end.
     */
    boolean isHumanFilterOpen();

    void setHumanFilterEnabled(boolean p0);

    boolean ag();

    boolean t();

    void a(boolean p0);

    int getMicSensitivityValue();

    List<String> getMotionIntervalList();

    void setMotionInterval(String p0);

    Object getMotionInterval();

    void l(boolean p0);

    boolean x();

    boolean ad();

    String z();

    Object J();

    boolean isMotionMonitorOpen();

    boolean isMotionSensitivitySupported();

    Object getMotionSensitivity();

    boolean isMotionMonitorSupported();

    void setMotionSwitchEnabled(boolean p0);

    boolean isMotionTimePieceSupported();

    Object getMotionTimePiece();

    boolean isMotionTrackingOpen();

    void setMotionTrackingEnabled(boolean p0);

    /**
     * IR night vision and plain night vision are separate features, each with a support query, an
     * Object mode and a String option list.
     */
    boolean isIrNightVisionSupported();

    Object getIrNightVisionMode();

    boolean isNightVisionSupported();

    Object getNightVisionMode();

    boolean cX();

    Object cY();

    List<String> getIrNightVisionModeList();

    List<String> getNightVisionModeList();

    void setObjectOutlineEnabled(boolean p0);

    /**
     * The ONVIF switch and IP are read as Object; setOnvifSwitch takes a boolean, and the password
     * change goes through a Map.
     */
    boolean isOnvifSupported();

    Object getOnvifSwitch();

    void setOnvifSwitch(boolean p0);

    Object getOnvifIp();

    /**
     * PIR is read as Object and written with a PirParam through setPir.
     */
    Object getPir();

    Object R();

    /**
     * Recording has four parts (mode, switch, loop and mute recording), each with its own support
     * query; only the mode is read as Object, the rest as booleans.
     */
    boolean isRecordModeSupported();

    boolean isRecordSwitchSupported();

    boolean isRecordSwitchOpen();

    Object getRecordMode();

    boolean isRestartSupported();

    /**
     * isSdFormatSupported, isSdCardSupported and isSdCardStatusSupported are the support queries
     * for the void SD requests declared further down.
     */
    boolean isSdFormatSupported();

    boolean isRecordLoopSupported();

    boolean isRecordLoopOpen();

    void setRecordLoopEnabled(boolean p0);

    boolean isMuteRecordSupported();

    boolean isMuteRecordOpen();

    void setMuteRecordEnabled(boolean p0);

    void setRecordSwitchEnabled(boolean p0);

    boolean isSdStorageSupported();

    Object getSdStorage();

    boolean da();

    /**
     * Siren sounds are listed as Strings; setSirenSound takes an item name, while
     * isSirenSwitchOpen and setSirenSwitchEnabled handle on and off.
     */
    List<String> getSirenSoundList();

    Object db();

    boolean isSirenSwitchOpen();

    void setSirenSwitchEnabled(boolean p0);

    void setSoundDetectEnabled(boolean p0);

    Object getSoundSensitivity();

    boolean bF();

    void v(boolean p0);

    boolean bK();

    /**
     * The station storage requests (status, format, format status, capacity, unmount) return void,
     * and each has its own support query just before it.
     */
    void requestStationStorageStatus();

    boolean isStationFormatSupported();

    void formatStationStorage();

    boolean isStationFormatStatusSupported();

    void requestStationFormatStatus();

    boolean isStationCapacitySupported();

    void requestStationCapacity();

    boolean isStationUmountSupported();

    void umountStationStorage();

    List<String> getVideoLayoutList();

    Object getVideoLayout();

    /**
     * Voice volume value, max and min are Object while the step is int; setVoiceVolume takes int.
     */
    Object getVoiceVolume();

    Object getVoiceVolumeMax();

    Object getVoiceVolumeMin();

    int getVoiceVolumeStep();

    boolean isWatermarkSupported();

    boolean isWatermarkOpen();

    void setWatermarkEnabled(boolean p0);

    boolean isWdrSupported();

    boolean isWdrOpen();

    void setWdrEnabled(boolean p0);

    /** Chooses the siren's sound ("item_N"). */
    void setSirenSound(String p0);

    /** Sends a preset point command (JSON: add, delete one, delete several). */
    void setPresetPoint(String p0);

    /** Asks the device to change its ONVIF password (oldpwd, newpwd). */
    void changeOnvifPassword(java.util.Map<String, String> p0);

    boolean isWifiSignalSupported();

    void bm();

    boolean cE();

    boolean bg();

    boolean bh();

    boolean cc();

    boolean ce();

    void cd();

    /**
     * Alarm time is described by four reads: available, enabled, ready and the String value.
     */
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

    /**
     * Battery state comes in several forms: int level, charge state and power status, and a raw
     * Object percent; the interface does not relate them.
     */
    Object getRingStatusRaw();

    int readBatteryLevel();

    int readChargeState();

    Object getBatteryPercentRaw();

    int readPowerStatus();

    List<String> getMicSensitivityList();

    String getMicSensitivity();

    /**
     * Support queries for detection and screen features; each matches an open query or a setter
     * declared elsewhere in the interface.
     */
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

    /**
     * There are two cruise stops, stopCruise and stopCruiseSession, and the interface does not say
     * how they differ.
     */
    void stopCruise();

    boolean isPlaybackSupported();

    boolean isPlaybackEnabled();

    boolean isSleepEnabled();

    void stopCruiseSession();

    boolean isSupportSnapshot();

    void startSession();

    /**
     * Online state is offered three ways: isDeviceOnline, isOnline and getIsOnline.
     */
    boolean isDeviceOnline();

    /**
     * Snapshot info and record info each pair a has-query with an Object getter.
     */
    boolean hasSnapshotInfo();

    Object getSnapshotInfo();

    boolean hasRecordInfo();

    Object getRecordInfo();

    boolean bT();

    Object bU();

    Object bM();

    /**
     * Sleep is read through isDeviceSleeping, isSleepEnabled and isSleepSupported, and written
     * through setSleepEnabled and publishSleep.
     */
    boolean isDeviceSleeping();

    /**
     * PTZ directions are listed as Strings but sent as a CameraView to publishPtzDirection;
     * publishPtzStop takes no argument.
     */
    boolean isPtzSupported();

    List<String> getPtzDirectionList();

    boolean supportsRecord();

    boolean isAudioOn();

    /**
     * The publish calls send a value and return void, so nothing comes back from the call.
     */
    void publishSleep(boolean p0);

    void publishPtzDirection(CameraView p0);

    void publishZoom(ZoomMode p0);

    void publishPtzStop();

    void publishPreviewSetting(String p0);

    void requestRestartStream();

    /**
     * updateDevId takes the new id as a String, canSetDevId is its boolean query, and getDevId
     * further down reads the id.
     */
    boolean canSetDevId();

    void updateDevId(String p0);

    Object W();

    boolean isSirenVolumeSupported();

    Object getSirenVolume();

    int getSirenVolumeStep();

    String getSirenVolumeUnit();

    boolean isSirenDurationSupported();

    Object getSirenDuration();

    /**
     * The siren type is read as a String, unlike the Object volume and duration reads.
     */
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

    /**
     * getStatus, getStatusValue, getValueObject and getValue all return Object with no stated
     * relation, so callers must cast.
     */
    Object getStatus();

    void pause();

    void resume();

    boolean isRecording();

    Object getStatusValue();

    Object getValueObject();

    boolean isReady();

    Object getValue();

    /**
     * The SD card requests return void; their answers arrive outside the call.
     */
    boolean isSdCardSupported();

    boolean isSdCardStatusSupported();

    void requestSdCardStatus();

    void requestSdCardFormat();

    void requestSdCardUnmount();

    void requestStorageCapacity();

    boolean getIsOnline();

    String getName();

    /**
     * Temperature and humidity each have a support query and an Object reading.
     */
    boolean isTemperatureSupported();

    Object getTemperature();

    boolean isHumiditySupported();

    Object getHumidity();

    String getDevId();

    void a(PtzDirection p0);

    void a(ZoomMode p0);

    void setPir(PirParam p0);

    void d();

    /**
     * Format progress is requested, not returned; it sits beside requestSdCardFormat.
     */
    void requestSdFormatProgress();

    void setFlipMode(FlipMode p0);

    void a(RingTone p0);

    void a(MatchMode p0);

    /**
     * publishMode accepts any Object, so the compiler checks no type.
     */
    void publishMode(Object p0);

    void a(CameraPtzDirectionPlaceholder p0);

    void k();
}
