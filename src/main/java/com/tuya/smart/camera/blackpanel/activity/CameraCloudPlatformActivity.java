/*
 * Builds the whole layout in code and routes every button to CameraCloudPlatformPresenter.
 * onCreate creates the presenter last, with the id from the "extra_camera_uuid" extra, so start
 * this page through a(context, devId). The presenter answers through the ICameraCloudPlatformView
 * methods at the bottom, which set four fields (points, cruise, schedule, cruiseOn). showStatus
 * rebuilds the single status line from all four fields each time. After a point is added or
 * deleted, the list is read again one second later instead of from a reply.
 */
package com.tuya.smart.camera.blackpanel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.blackpanel.view.ICameraCloudPlatformView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CameraCloudPlatformPresenter;
import unnamed.CameraView;
import unnamed.CruiseMode;
import unnamed.ScheduleMode;
import unnamed.ZoomMode;

/**
 * A camera's pan/tilt page in its plainest form, opened from its panel: turn and zoom, the preset
 * points (a name saves the current position as one, a tap on a point deletes it) and the cruise
 * (on/off; its settings page), run by CameraCloudPlatformPresenter.
 */
public class CameraCloudPlatformActivity extends BaseActivity2 implements ICameraCloudPlatformView {
    private CameraCloudPlatformPresenter presenter;
    private TextView statusView;
    private ArrayAdapter<String> names;
    /**
     * Kept in step with names: row i of the list is points.get(i), which the tap handler relies
     * on; showPoints replaces both together.
     */
    private List<CloudPlatformPointsBean> points = new ArrayList<>();
    /**
     * Start empty rather than null, so showStatus can concatenate them before the presenter
     * reports anything.
     */
    private String cruise = "";
    private String schedule = "";
    private boolean cruiseOn;

    /**
     * Puts devId under "extra_camera_uuid", the key all three pages here read it from.
     */
    public static Intent a(Context context, String devId) {
        return new Intent(context, CameraCloudPlatformActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        content.addView(statusView);
        // Each label comes from the enum name, with the first letter kept and the rest lowercased,
        // e.g. UP becomes "Up".
        for (CameraView direction : new CameraView[]{CameraView.UP, CameraView.DOWN, CameraView.LEFT, CameraView.RIGHT}) {
            // The lambdas read presenter only when tapped, after onCreate has assigned it.
            content.addView(button(direction.name().charAt(0) + direction.name().substring(1).toLowerCase(),
                    v -> presenter.controlPtz(direction)));
        }
        content.addView(button("Stop moving", v -> presenter.stopStream()));
        content.addView(button("Zoom in", v -> presenter.setZoomMode(ZoomMode.ENLARGE)));
        content.addView(button("Zoom out", v -> presenter.setZoomMode(ZoomMode.SHRINK)));
        content.addView(button("Stop zoom", v -> presenter.stopZoom()));
        content.addView(button("Cruise on", v -> presenter.setCruiseEnabled(true)));
        content.addView(button("Cruise off", v -> presenter.setCruiseEnabled(false)));
        content.addView(button("Cruise settings", v -> startActivity(CameraCruiseActivity.a(this,
                getIntent().getStringExtra("extra_camera_uuid")))));
        EditText name = new EditText(this);
        name.setHint("Preset name");
        content.addView(name);
        // Sends whatever text is in the field, clears the field at once and schedules a reload of
        // the list.
        content.addView(button("Save preset", v -> {
            presenter.addMemoryPoint(name.getText().toString());
            name.setText("");
            refreshSoon();
        }));
        content.addView(button("Edit presets", v -> startActivity(CloudPlatformCollectionEditActivity.a(this,
                getIntent().getStringExtra("extra_camera_uuid")))));
        ListView list = new ListView(this);
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        // position indexes points directly; a tap deletes that point right away, with no
        // confirmation, then reloads the list.
        list.setOnItemClickListener((parent, view, position, id) -> {
            presenter.deleteMemoryPoint(points.get(position));
            refreshSoon();
        });
        content.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(content);
        // Created after every view exists, so any callback that writes to statusView or names
        // finds them set.
        presenter = new CameraCloudPlatformPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
    }

    /** The points are read each time the page shows (they may be deleted on the edit page). */
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first show, right after onCreate, so this call gives the page its first
        // load.
        presenter.refreshDevice();
    }

    /** The camera answers a point's change on its data point; the list is read again after it. */
    private void refreshSoon() {
        // Posting through statusView runs the refresh on the main thread after 1000 ms; each add
        // or delete queues its own refresh.
        statusView.postDelayed(() -> presenter.refreshDevice(), 1000);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void showStatus() {
        // E.g. cruiseOn true, cruise "all around", an empty schedule and 3 points give "cruise on,
        // all around, 3 preset points"; before any report the line reads "cruise off, , 0 preset
        // points".
        statusView.setText("cruise " + (cruiseOn ? "on, " : "off, ") + cruise + (schedule.isEmpty() ? "" : ", " + schedule) + ", " + points.size() + " preset points");
    }

    /**
     * Returns the live list, not a copy; a later showPoints swaps in a new list object.
     */
    public List<CloudPlatformPointsBean> getPoints() {
        return points;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    // ICameraCloudPlatformView: what the presenter reports.
    @Override public void showCruiseMode(CruiseMode mode) {
        // Any mode other than MEMORY_CURISE, null included, shows as "all around".
        cruise = mode == CruiseMode.MEMORY_CURISE ? "along the points" : "all around";
        showStatus();
    }
    @Override public void showScheduleMode(ScheduleMode mode, String time) {
        // Only SCHEDULE shows the time; any other mode shows "all day" and drops time.
        schedule = mode == ScheduleMode.SCHEDULE ? "scheduled " + time : "all day";
        showStatus();
    }
    /**
     * These reports are accepted but change nothing on this page.
     */
    @Override public void showError(CameraCloudPlatformError error) { }
    @Override public void c(String text) { }
    /**
     * The failure text stays until the next callback that calls showStatus overwrites it.
     */
    @Override public void showFailure() { statusView.setText(getString(unnamed.R.string.fail)); }
    @Override public void c(boolean on) { }
    @Override public void a(int value) { }
    @Override public void showTimeout() { }
    @Override public void d(boolean on) { }
    /** The cruise is on or off. */
    @Override public void showCruiseEnabled(Object value) {
        // Only Boolean.TRUE counts as on; null, the string "true" or any other value reads as off.
        cruiseOn = Boolean.TRUE.equals(value);
        showStatus();
    }
    @Override public void showTimeRanges(List<TimeRangeBean> ranges) { }
    @Override public void showPoints(List<CloudPlatformPointsBean> list) {
        // Copies the list so later changes to the presenter's list cannot put the rows and points
        // out of step.
        points = new ArrayList<>(list);
        names.clear();
        for (CloudPlatformPointsBean point : points) {
            names.add(point.getName());
        }
        showStatus();
    }
    @Override public void showAudioEnabled(Object value) { }
}
