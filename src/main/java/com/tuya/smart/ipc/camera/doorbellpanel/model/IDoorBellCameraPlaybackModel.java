package com.tuya.smart.ipc.camera.doorbellpanel.model;

import java.util.List;
import java.util.Map;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;

public interface IDoorBellCameraPlaybackModel {

    void sendData(Object p0);

    int getSdkProvider();

    void requestDayRecords(int p0, int p1, int p2);

    void stopPlayback();

    void onResume();

    void startListening();

    boolean isStopped();

    void onPause();

    void stopListening();

    Map<String, List<String>> getMonthRecordDays();

    void queryMonthRecordDays(int p0, int p1);

    String getDeviceName();

    boolean getPlayState();

    boolean isConnect();

    void connectCamera();

    void startPlayback();

    void playTimePiece(TimePieceBean p0);

    void onDestroy();

    void resetPlayback();

    Object getRecordTimeData();

    void generateCameraView(Object object);

    void switchPlaybackMute();

    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);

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

    List<TimePieceBean> toTimePieceList(Object p0);
}
