/*
 * Lists a base station's sub-cameras by name and routes taps through CameraStationPresenter.
 * onCreate builds the list and then creates the presenter with the station id from
 * "extra_camera_uuid"; the presenter answers through the view callbacks. showSubDevices refills
 * subDevices and the adapter in the same order and then asks for the covers, which are only
 * stored. A tap asks the presenter for that sub-camera's panel configuration, and its
 * openSubDevicePanel callback opens CameraPanelActivity. The options menu opens all cameras, the
 * station's cloud disk or its storage.
 */
package com.tuya.smart.ipc.station.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.ipc.camera.panel.CameraPanelActivity;
import com.tuya.smart.ipc.station.bean.SubDeviceCoverBean;
import com.tuya.smart.ipc.station.contract.CameraStationContract;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.CameraStationPresenter;

/**
 * A camera base station (or NVR) in its plainest form, opened by the route "ipc_base_station": the
 * names of its sub-cameras; tapping one fetches its panel's configuration and opens its panel.
 */
public class CameraStationActivity extends BaseActivity2 implements CameraStationContract.ICameraStationView {
    private CameraStationPresenter presenter;
    private ArrayAdapter<String> names;
    /**
     * Mirrors the adapter's rows one for one, so a row position indexes the matching DeviceBean.
     */
    private final List<DeviceBean> subDevices = new ArrayList<>();
    /**
     * Null until the first showSubDeviceCovers arrives.
     */
    private List<SubDeviceCoverBean> covers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        // The lambda reads presenter when tapped, so it being assigned a few lines later is fine;
        // only the sub-camera's id goes to the presenter.
        list.setOnItemClickListener((parent, view, position, id) ->
                presenter.loadUiConfig(subDevices.get(position).getDevId()));
        setContentBelowToolbar(list);
        presenter = new CameraStationPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** Watches all the sub-cameras at once. */
    public void openAllCameras() {
        // Ids in list order; before any sub-devices arrive the list is empty and the multi-panel
        // still opens with it.
        ArrayList<String> ids = new ArrayList<>();
        for (DeviceBean device : subDevices) {
            ids.add(device.getDevId());
        }
        startActivity(com.tuya.smart.ipc.camera.multipanel.activity.CameraMultiPanelActivity.createIntent(this, ids));
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The item ids 1, 2 and 3 are the numbers onOptionsItemSelected matches.
        menu.add(0, 1, 0, "All cameras");
        menu.add(0, 2, 0, "Cloud disk");
        menu.add(0, 3, 0, "Storage");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 1) {
            openAllCameras();
            return true;
        }
        if (item.getItemId() == 2) {
            // Passes the station's own id, not a sub-camera's.
            startActivity(com.tuya.smart.ipc.camera.clouddisk.activity.CameraCloudDiskActivity.createIntent(this,
                    getIntent().getStringExtra("extra_camera_uuid")));
            return true;
        }
        if (item.getItemId() == 3) {
            startActivity(CameraStationStorageActivity.createIntent(this, getIntent().getStringExtra("extra_camera_uuid")));
            return true;
        }
        // Any other item, such as the toolbar's home button, is left to the base class.
        return super.onOptionsItemSelected(item);
    }

    /** The covers of the sub-cameras last fetched, or null. */
    public List<SubDeviceCoverBean> getCovers() {
        return covers;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /** A sub-camera's configuration is there: its panel opens. */
    @Override
    public void openSubDevicePanel(String devId) {
        // The sub-camera's id travels under the same extra key the station's id came in on.
        startActivity(new Intent(this, CameraPanelActivity.class).putExtra("extra_camera_uuid", devId));
    }

    @Override
    public void showSubDevices(List<DeviceBean> devices) {
        subDevices.clear();
        subDevices.addAll(devices);
        // ArrayAdapter notifies the ListView on clear and on each add by default, so the rows
        // update as names are added.
        names.clear();
        ArrayList<String> ids = new ArrayList<>();
        for (DeviceBean device : devices) {
            names.add(device.getName());
            ids.add(device.getDevId());
        }
        // Covers are asked for the same ids in the same order; the answer arrives in
        // showSubDeviceCovers.
        presenter.querySubDevCover(ids);
    }

    @Override
    public void showSubDevicesFailed() {
        // After a failed load the list shows no names and no message appears.
        names.clear();
    }

    @Override
    public void showSubDeviceCovers(ArrayList<SubDeviceCoverBean> covers) {
        this.covers = covers;
    }

    @Override
    public void showSirenState(boolean sirenOn) {
    }

    @Override
    public void showStationSwitch(boolean stationOn) {
    }

    @Override
    public void showDeviceName(String deviceName) {
        setTitle(deviceName);
    }
}
