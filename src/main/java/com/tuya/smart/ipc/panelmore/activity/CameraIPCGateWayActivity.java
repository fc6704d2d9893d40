/*
 * List of an NVR's or base station's sub-cameras. The presenter pushes DeviceBeans through
 * showSubDevices, the screen shows their names, and a tap passes the chosen device's id to
 * selectGateway. devices and the adapter are filled side by side, so a row's position indexes its
 * DeviceBean. The presenter follows onResume and onPause and is released in onDestroy.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.ipc.panelmore.view.IGateWayView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.IpcGateWayPresenter;

/**
 * The sub-cameras of an NVR or base station (opened from its settings): listed by name; clicking
 * one hands it to the presenter's gateway choice.
 */
public class CameraIPCGateWayActivity extends Activity implements IGateWayView {
    private final List<DeviceBean> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private IpcGateWayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // The lambda reads presenter only when a row is tapped, so creating the presenter two
        // lines later is enough; with rows "A" and "B", tapping position 1 selects B's id.
        list.setOnItemClickListener((parent, view, position, id) -> presenter.selectGateway(devices.get(position).getDevId()));
        setContentView(list);
        presenter = new IpcGateWayPresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    /** The sub-cameras. */
    @Override
    public void showSubDevices(List list) {
        // Both lists are cleared and refilled together to keep positions aligned; every element
        // must be a DeviceBean, or the cast throws.
        devices.clear();
        adapter.clear();
        for (Object item : list) {
            DeviceBean device = (DeviceBean) item;
            devices.add(device);
            adapter.add(device.getName());
        }
    }

    /** None could be loaded. */
    @Override
    public void showSubDevicesFailed() {
        devices.clear();
        adapter.clear();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraIPCGateWayActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }
}
