/*
 * Shows the home's devices by name, as passed in through showDevices, and sends a tap to one of
 * three DeviceChoosePresenter calls, chosen by the launch extras. Face-detect and door-recognition
 * types are checked first, then the extra_condition flag; only when neither applies is the tap
 * taken as choosing an action device. On create the presenter is asked for device type 0, and the
 * list stays empty until showDevices is called.
 */
package com.tuya.smart.scene.action.activity;

import android.app.Activity;

import com.tuya.smart.scene.base.manager.SceneConditionManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.scene.action.view.IDeviceChooseView;
import com.tuya.smart.scene.base.bean.SceneDeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceChoosePresenter;

/**
 * The page that picks the device or group of a scene action (DeviceChoosePresenter): a row a
 * device of the home, newest first; a tap goes on to the device's functions, or, picking the
 * device of a condition ("extra_condition"), to its data points that can start a scene, or, for a
 * face or door-lock condition ("type"), to the camera's faces or the lock's members.
 */
public class DeviceChooseActivity extends Activity implements IDeviceChooseView {
    private DeviceChoosePresenter presenter;
    private ArrayAdapter<String> names;
    /**
     * Row-aligned with names: position i in the list is devices.get(i).
     */
    private final List<SceneDeviceBean> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> {
            SceneDeviceBean device = devices.get(position);
            int kind = getIntent().getIntExtra("type", 0);
            // The type check comes before the condition flag, so a face or door type wins even
            // when extra_condition is true.
            if (kind == SceneConditionManager.ENTITY_TYPE_FACE_DETECT || kind == SceneConditionManager.ENTITY_TYPE_DOOR_RECOGNITION) {
                // the camera of a face condition, the lock of a door-lock condition
                presenter.openConditionDetail(String.valueOf(kind), device.getId());
                return;
            }
            if (getIntent().getBooleanExtra("extra_condition", false)) {
                presenter.openConditionEdit(device.getId());
                return;
            }
            // Only the pick of an action device reaches this line; it passes the name, id, room,
            // group flag and group id.
            presenter.onDeviceSelected(device.getName(), device.getId(), device.getRoomName(), device.isGroup(),
                    device.getGroupId());
        });
        setContentView(list);
        presenter = new DeviceChoosePresenter(this, this);
        presenter.switchDeviceType(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showDevices(List rooms, List<SceneDeviceBean> deviceList) {
        devices.clear();
        devices.addAll(deviceList);
        names.clear();
        for (SceneDeviceBean device : deviceList) {
            names.add(device.getName());
        }
    }
}
