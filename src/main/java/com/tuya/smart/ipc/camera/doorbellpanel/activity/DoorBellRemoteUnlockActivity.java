/*
 * Manages the door locks tied to a doorbell. RemoteUnlockModel fetches and removes bound locks,
 * and RemoteUnlockBindModel lists and binds candidates. Both report to one SafeHandler, and
 * message codes tell their replies apart. Each reply refills one list or, after a bind or remove,
 * triggers a full reload. One adapter shows bound locks first and then bindable ones.
 */
package com.tuya.smart.ipc.camera.doorbellpanel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.doorbellpanel.bean.DoorLockBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.RemoteUnlockBindModel;
import unnamed.RemoteUnlockModel;

/**
 * A doorbell's door lock for remote unlock in its plainest form, opened from the doorbell's panel:
 * the lock bound to it (a tap removes it) and the home's locks that may be bound (a tap binds it),
 * through RemoteUnlockModel and RemoteUnlockBindModel.
 */
public class DoorBellRemoteUnlockActivity extends BaseActivity2 {
    private RemoteUnlockModel unlockModel;
    private RemoteUnlockBindModel bindModel;
    private TextView statusView;
    private ArrayAdapter<String> rows;
    /**
     * Bound locks come first in the adapter, so their positions are 0 to bound.size()-1.
     */
    private final List<DoorLockBean> bound = new ArrayList<>();
    private final List<DoorLockBean> bindable = new ArrayList<>();
    private String devId;

    public static Intent createIntent(Context context, String devId) {
        return new Intent(context, DoorBellRemoteUnlockActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra("extra_camera_uuid");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        content.addView(statusView);
        ListView list = new ListView(this);
        rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // With two bound and three bindable locks, position 3 maps to bindable index 1.
            if (position < bound.size()) {
                unlockModel.removeDoorLock(devId, bound.get(position).getId());
            } else {
                bindModel.bindDoorLock(devId, bindable.get(position - bound.size()).getId());
            }
        });
        content.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(content);
        // One handler serves both models, so handleMessage routes by msg.what.
        SafeHandler handler = new SafeHandler(this, this::handleMessage);
        unlockModel = new RemoteUnlockModel(this, handler);
        bindModel = new RemoteUnlockBindModel(this, handler);
        // Both lists are requested at creation. Each fills in whenever its reply arrives.
        load();
    }

    private void load() {
        unlockModel.fetchDoorLocks(devId);
        bindModel.queryDoorLocks(devId);
    }

    @SuppressWarnings("unchecked")
    private boolean handleMessage(Message msg) {
        // A reply counts as a success only when arg1 is 10001.
        boolean ok = msg.arg1 == 10001;
        switch (msg.what) {
            case 4103:
            case 4100:
                // 4103 refills the bound list and 4100 the bindable list. A failure or a null
                // object leaves that list empty, and the rows are redrawn either way.
                List<DoorLockBean> list = msg.what == 4103 ? bound : bindable;
                list.clear();
                if (ok && msg.obj != null) {
                    list.addAll((List<DoorLockBean>) msg.obj);
                }
                show();
                break;
            case 4102:
            case 4104:
                // 4102 answers a bind and 4104 a remove. A failure shows the object as text
                // through String.valueOf. Either way both lists are reloaded.
                statusView.setText(ok ? (msg.what == 4102 ? "Lock bound" : "Lock removed") : String.valueOf(msg.obj));
                load();
                break;
            default:
                break;
        }
        // Every message is consumed, including ones not handled here.
        return true;
    }

    private void show() {
        // Rebuilt from scratch, so row positions always match the two lists' current order.
        rows.clear();
        for (DoorLockBean lock : bound) {
            rows.add("Remove " + name(lock));
        }
        for (DoorLockBean lock : bindable) {
            rows.add("Bind " + name(lock));
        }
    }

    /**
     * Uses the cached device's name, or the raw id when the lock is not in the local device cache.
     */
    private static String name(DoorLockBean lock) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(lock.getId());
        return device == null ? lock.getId() : device.getName();
    }

    @Override
    protected void onDestroy() {
        unlockModel.onDestroy();
        bindModel.onDestroy();
        super.onDestroy();
    }
}
