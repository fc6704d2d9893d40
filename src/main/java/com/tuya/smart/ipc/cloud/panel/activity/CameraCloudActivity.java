/*
 * Builds a cloud-recordings screen entirely in code: a status line, three buttons and two stacked
 * lists, one for days and one for the chosen day's time ranges. A CameraCloudPresenter, built from
 * the device id in the intent, does the work and answers through the ICameraCloudView callbacks.
 * showCloudDays fills the day list from the presenter's getCloudDays, and showTimeRanges fills the
 * range list while keeping the beans in shownRanges, so a row's position finds its bean. Tapping a
 * range stores it in range and plays it, and Download and Delete recording act on that stored
 * range. Every status update goes through showStatus, which also keeps the text for getStatus.
 */
package com.tuya.smart.ipc.cloud.panel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.ipc.cloud.panel.view.ICameraCloudView;

import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CameraCloudPresenter;

/**
 * A camera's cloud recordings in their plainest form, opened from its settings' cloud storage row
 * and its panel: the days with recordings and the last day's ranges (the cloud presenter plays
 * them; download and deletion go through it too): a day, a recording of it, and the buttons.
 */
public class CameraCloudActivity extends BaseActivity2 implements ICameraCloudView {
    /**
     * Assigned near the end of onCreate. The click listeners registered earlier read it only when
     * tapped, and by then it is set.
     */
    private CameraCloudPresenter presenter;
    private TextView daysView;
    /**
     * Rows hold each day's getUploadDay text, added in getCloudDays order, so a tapped position
     * indexes the same list.
     */
    private android.widget.ArrayAdapter<String> days;
    /**
     * Rows are the formatted start-end times, in the same order as shownRanges.
     */
    private android.widget.ArrayAdapter<String> ranges;
    /**
     * Never null: showTimeRanges replaces a null list with an empty one.
     */
    private List<TimeRangeBean> shownRanges = new java.util.ArrayList<>();
    /**
     * Null until a range row is tapped, so Download and Delete recording do nothing before that.
     */
    private TimeRangeBean range;
    /**
     * Starts as "" so getStatus never returns null before the first update.
     */
    private String status = "";

    /**
     * onCreate reads the device id back from "extra_camera_uuid" to build the presenter.
     */
    public static Intent createIntent(Context context, String devId) {
        return new Intent(context, CameraCloudActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daysView = new TextView(this);
        android.widget.LinearLayout content = new android.widget.LinearLayout(this);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.addView(daysView);
        content.addView(button("Download", v -> {
            if (range != null) {
                presenter.showDownloadDialog(range.getStartTime(), range.getEndTime());
            }
        }));
        content.addView(button("Delete recording", v -> {
            if (range != null) {
                presenter.deleteRange(range.getStartTime(), range.getEndTime());
            }
        }));
        content.addView(button("Delete day", v -> deleteDay()));
        // The position indexes getCloudDays directly. This works only while the day rows match
        // that list one to one, which showCloudDays maintains.
        days = list(content, (parent, view, position, id) -> presenter.selectDay(getCloudDays().get(position)));
        ranges = list(content, (parent, view, position, id) -> {
            // The range is stored before it plays, so the buttons act on the recording being
            // played.
            range = shownRanges.get(position);
            presenter.playTimeRange(range);
        });
        setContentView(content);
        // Built after the views and adapters exist, so any view callback the presenter makes
        // already finds them.
        presenter = new CameraCloudPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
        presenter.resumePlayback();
    }

    private android.widget.Button button(String text, android.view.View.OnClickListener listener) {
        android.widget.Button button = new android.widget.Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Adds a ListView and returns its adapter. Callers change only the adapter, and the list
     * redraws from it.
     */
    private android.widget.ArrayAdapter<String> list(android.widget.LinearLayout content,
                                                     android.widget.AdapterView.OnItemClickListener listener) {
        android.widget.ListView list = new android.widget.ListView(this);
        android.widget.ArrayAdapter<String> rows = new android.widget.ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, new java.util.ArrayList<String>());
        list.setAdapter(rows);
        list.setOnItemClickListener(listener);
        // The params are MATCH_PARENT width, zero height and weight 1, so the two lists split the
        // leftover height equally.
        content.addView(list, new android.widget.LinearLayout.LayoutParams(-1, 0, 1));
        return rows;
    }

    /**
     * Keeps the text in a field as well as on screen, so getStatus can read it without the
     * TextView.
     */
    private void showStatus(String text) {
        status = text;
        daysView.setText(text);
    }

    /** What the page says about the recordings: the stream's state, a saved file, a deletion. */
    public String getStatus() {
        return status;
    }

    /** The days with cloud recordings. */
    public List<CloudDayBean> getCloudDays() {
        return presenter.getCloudDays();
    }

    /** Asks to delete the recordings of the day shown; they are deleted once confirmed. */
    public void deleteDay() {
        presenter.replayCurrentDay();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The day list is loaded (or an error code). */
    @Override public void showCloudDays(int errorCode) {
        // Cleared before refilling, so repeated calls never duplicate days. errorCode is not read.
        days.clear();
        List<CloudDayBean> cloudDays = getCloudDays();
        // A null day list yields no rows instead of throwing.
        for (int i = 0; cloudDays != null && i < cloudDays.size(); i++) {
            days.add(cloudDays.get(i).getUploadDay());
        }
        // Only when no day was added: the range list is emptied and the no-data text is shown.
        // When days exist, the status line keeps its last text.
        if (days.isEmpty()) {
            // no day left: none of its recordings either
            showTimeRanges(new java.util.ArrayList<>(), null);
            showStatus(getString(unnamed.R.string.ipc_cloudstorage_no_data));
        }
    }
    @Override public void a() { }
    @Override public void showSelectedDay(int index) { }
    /** The stream's state, as a text. */
    @Override public void showStreamStatus(int state, int textRes) { showStatus(getString(textRes)); }
    @Override public void e(boolean p0) { }
    @Override public void c() { }
    @Override public void g() { }
    @Override public void a(boolean p0, boolean p1) { }
    @Override public void i() { }
    @Override public void showStreamTimeout() { }
    /**
     * The window title becomes the day's upload-day text.
     */
    @Override public void showDay(CloudDayBean day) { setTitle(day.getUploadDay()); }
    @Override public void b() { }
    @Override public void k() { }
    /** The recording plays. */
    @Override public void showPlaying() { showStatus("playing"); }
    @Override public void showPlayTime(long timeMillis) { }
    @Override public void showPlaybackEnd(int textRes) { }
    @Override public void showRecording() { }
    @Override public void d(boolean p0) { }
    @Override public void showRecordStopped() { }
    @Override public void b(int p0, int p1) { }
    @Override public void h() { }
    @Override public void showMute(int muteState) { }
    @Override public void b(CloudDayBean p0) { }
    @Override public void setPortrait(boolean portrait) { }
    /**
     * Always reports portrait layout to the presenter.
     */
    @Override public boolean isFullScreen() { return false; }
    @Override public void f() { }
    @Override public void c(boolean p0) { }
    /** Download progress. */
    @Override public void showDownloadProgress(int progress) { showStatus("downloading " + progress + "%"); }
    @Override public void showDownloadStarted() { }
    /** The day's recordings. */
    @Override public void showTimeRanges(List<TimeRangeBean> timeRanges, String p1) {
        // The list passed in is kept by reference, and it backs the row clicks.
        shownRanges = timeRanges == null ? new java.util.ArrayList<>() : timeRanges;
        ranges.clear();
        // Start and end times are multiplied by 1000, so they are read as seconds, then formatted
        // in the device's default time zone. For example, 3600 becomes 3,600,000 ms, shown as
        // "01:00:00" when the zone is UTC.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US);
        for (TimeRangeBean bean : shownRanges) {
            ranges.add(format.format(bean.getStartTime() * 1000L) + " - " + format.format(bean.getEndTime() * 1000L));
        }
    }
    @Override public void showTimePieces(Object pieces, int position) { }
    @Override public void showTimePieces(Object pieces, Object position) { }
    /** A file was saved. */
    @Override public void showSavedFile(String path, String tips) { showStatus(tips + " " + path); }
    @Override public void setFullScreen(boolean fullScreen) { }
    /** A deletion is under way. */
    @Override public void showDeleting(String text) { showStatus(text); }
}
