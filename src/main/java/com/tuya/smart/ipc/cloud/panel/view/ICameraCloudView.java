/*
 * Lists the callbacks through which a cloud-playback presenter drives its screen. They cover the
 * day list and selected day, stream status and timeouts, playback, recording and mute,
 * orientation, download progress, time ranges and pieces, saved files and deletions.
 */
package com.tuya.smart.ipc.cloud.panel.view;

import com.tuya.smart.camera.base.bean.CloudDayBean;
import java.util.List;
import com.tuya.smart.camera.base.bean.TimeRangeBean;

public interface ICameraCloudView {

    void showCloudDays(int errorCode);

    void a();

    void showSelectedDay(int index);

    void showStreamStatus(int state, int textRes);

    void e(boolean p0);

    void c();

    void g();

    void a(boolean p0, boolean p1);

    void i();

    void showStreamTimeout();

    void showDay(CloudDayBean day);

    void b();

    void k();

    void showPlaying();

    void showPlayTime(long timeMillis);

    void showPlaybackEnd(int textRes);

    void showRecording();

    void d(boolean p0);

    void showRecordStopped();

    void b(int p0, int p1);

    void h();

    void showMute(int muteState);

    void b(CloudDayBean p0);

    void setPortrait(boolean portrait);

    /**
     * The only query here: the presenter asks the screen for its state instead of telling it.
     */
    boolean isFullScreen();

    void f();

    void c(boolean p0);

    void showDownloadProgress(int progress);

    void showDownloadStarted();

    void showTimeRanges(List<TimeRangeBean> timeRanges, String p1);

    void showTimePieces(Object pieces, int position);

    void showTimePieces(Object pieces, Object position);

    void showSavedFile(String path, String tips);

    void setFullScreen(boolean fullScreen);

    void showDeleting(String text);
}
