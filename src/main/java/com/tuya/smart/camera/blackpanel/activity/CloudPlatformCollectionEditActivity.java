/*
 * Keeps the selection in the selected set of mpIds, not as list positions, so a reload that
 * reorders the rows keeps the marks. showPoints rebuilds every row from points and prefixes the
 * selected ones with "[x] ". Delete wraps each selected id in a MemoryPointData, passes them to
 * deleteMemoryPoints in one call, clears the selection and reloads the list one second later.
 */
package com.tuya.smart.camera.blackpanel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.blackpanel.bean.MemoryPointData;
import com.tuya.smart.camera.blackpanel.view.ICameraCloudPlatformCollectionEditView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseActivity2;
import unnamed.CloudPlatformCollectionEditPresenter;

/**
 * Editing a camera's preset points in its plainest form, opened from its pan/tilt page: a tap
 * selects or unselects a point, "Delete selected" deletes them at once
 * (CloudPlatformCollectionEditPresenter); the list is read again after.
 */
public class CloudPlatformCollectionEditActivity extends BaseActivity2 implements ICameraCloudPlatformCollectionEditView {
    private CloudPlatformCollectionEditPresenter presenter;
    private ArrayAdapter<String> rows;
    /**
     * Row i of the list is points.get(i); showPoints replaces both together.
     */
    private List<CloudPlatformPointsBean> points = new ArrayList<>();
    /**
     * Keyed by mpId; a HashSet, so the ids go out in hash order, not in list order.
     */
    private final Set<String> selected = new HashSet<>();

    public static Intent a(Context context, String devId) {
        return new Intent(context, CloudPlatformCollectionEditActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Button delete = new Button(this);
        delete.setText("Delete selected");
        delete.setOnClickListener(v -> {
            // An empty selection still calls deleteMemoryPoints, with an empty list.
            List<MemoryPointData> sets = new ArrayList<>();
            for (String mpId : selected) {
                MemoryPointData point = new MemoryPointData();
                point.setMpId(mpId);
                sets.add(point);
            }
            presenter.deleteMemoryPoints(sets);
            // Cleared before the device answers; the list is read again 1000 ms later on the main
            // thread.
            selected.clear();
            delete.postDelayed(() -> presenter.loadCollectionData(), 1000);
        });
        content.addView(delete);
        ListView list = new ListView(this);
        rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String mpId = points.get(position).getMpId();
            // remove returns false when the id was absent, so one tap toggles: an absent id is
            // added and a present one is removed.
            if (!selected.remove(mpId)) {
                selected.add(mpId);
            }
            // Redraws locally from the current points, with no request to the presenter.
            showPoints(points);
        });
        content.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(content);
        presenter = new CloudPlatformCollectionEditPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
        // The list loads only here and after a delete; returning to the page does not reload it.
        presenter.loadCollectionData();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Accepted, and changes nothing on this page.
     */
    @Override public void a() { }
    @Override public void showError(CameraCloudPlatformError error) { }
    @Override public void showPoints(List<CloudPlatformPointsBean> list) {
        points = new ArrayList<>(list);
        rows.clear();
        for (CloudPlatformPointsBean point : points) {
            // E.g. a selected point named "Door" shows "[x] Door"; an unselected one shows "Door".
            rows.add((selected.contains(point.getMpId()) ? "[x] " : "") + point.getName());
        }
    }
}
