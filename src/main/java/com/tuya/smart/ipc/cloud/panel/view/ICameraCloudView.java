package com.tuya.smart.ipc.cloud.panel.view;

import com.tuya.smart.camera.base.bean.CloudDayBean;
import java.util.List;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

public interface ICameraCloudView {

    void showCloudDays(int p0);

    void a();

    void showSelectedDay(int p0);

    void showStreamStatus(int p0, int p1);

    void e(boolean p0);

    void c();

    void g();

    void a(boolean p0, boolean p1);

    void i();

    void showStreamTimeout();

    void showDay(CloudDayBean p0);

    void b();

    void k();

    void showPlaying();

    void showPlayTime(long p0);

    void showPlaybackEnd(int p0);

    void showRecording();

    void d(boolean p0);

    void showRecordStopped();

    void b(int p0, int p1);

    void h();

    void showMute(int p0);

    void b(CloudDayBean p0);

    void setPortrait(boolean p0);

    boolean isFullScreen();

    void f();

    void c(boolean p0);

    void showDownloadProgress(int p0);

    void showDownloadStarted();

    void showTimeRanges(List<TimeRangeBean> p0, String p1);

    void showTimePieces(Object p0, int p1);

    void showTimePieces(Object p0, Object p1);

    void showSavedFile(String p0, String p1);

    void setFullScreen(boolean p0);

    void showDeleting(String p0);
}
