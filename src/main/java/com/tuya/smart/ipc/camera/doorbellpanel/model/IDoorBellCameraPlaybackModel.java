package com.tuya.smart.ipc.camera.doorbellpanel.model;

import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import java.util.List;
import java.util.Map;

public interface IDoorBellCameraPlaybackModel {

    void generateCameraView(Object object);

    String getDeviceName();

    String getProductId();

    int getSdkProvider();

    void switchPlaybackMute();

    void requestPlaybackMute();

    void queryRecordDaysByMonth(int year, int month);

    /**
     * Record days grouped in a map from a string key to a list of strings.
     */
    Map<String, List<String>> getMonthDataDays();

    void startPlayback(TimePieceBean timePieceBean);

    String getDayKey();

    void resumePlayback();

    void pausePlayback();

    void queryRecordTimeSliceByDay(int year, int month, int day);

    void releaseDevice();

    int getClarity();

    List<TimePieceBean> getTimePieces(String timeStr);

    boolean isPlaybackMuted();

    void connectForPlayback();

    void onDestroy();

    void stopPlayback();

    void onResume();

    void startListening();

    boolean isStopped();

    void onPause();

    void stopListening();

    boolean isConnect();

}
