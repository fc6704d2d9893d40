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

    void sendData(Object p0);

    void requestDayRecords(int p0, int p1, int p2);

    void stopPlayback();

    void onResume();

    void startListening();

    boolean isStopped();

    void onPause();

    void stopListening();

    Map<String, List<String>> getMonthRecordDays();

    void queryMonthRecordDays(int p0, int p1);

    boolean getPlayState();

    boolean isConnect();

    void connectCamera();

    void startPlayback();

    void playTimePiece(TimePieceBean p0);

    void resetPlayback();

    Object getRecordTimeData();

    List<TimePieceBean> toTimePieceList(Object p0);
}
