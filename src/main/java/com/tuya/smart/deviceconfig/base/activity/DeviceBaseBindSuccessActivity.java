/*
 * Shows the bound devices and the home's rooms. BindSuccessPresenter does the work and pushes
 * results back through the IBindDeviceSuccessView callbacks. showDevices keeps devices and the
 * adapter's lines in the same order, so a tapped row's position indexes its device. showRooms
 * rebuilds a row of room names, and tapping one moves every bound device id into that room. A
 * rename updates the bean and redraws through showDevices. The done button runs onBindFinished,
 * which marks the screen done and closes it, and onDestroy releases the presenter.
 */
package com.tuya.smart.deviceconfig.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.R;
import com.tuya.smart.deviceconfig.base.bean.DevConfigFacadeBean;
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceSuccessView;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindSuccessPresenter;

/**
 * The screen shown after devices were bound to the home (they are in DeviceCache), in its
 * plainest form: their names (a device that could not be added: "name: why"); a tapped device is
 * renamed, a tapped room takes the added devices (BindSuccessPresenter), and done closes it.
 */
public class DeviceBaseBindSuccessActivity extends Activity implements IBindDeviceSuccessView {
    /**
     * This list runs parallel to lines: position i in one is the same device in the other.
     */
    private final List<DevConfigFacadeBean> devices = new ArrayList<>();
    /**
     * Holds the rooms last shown; each entry is cast to RoomBean when it is drawn.
     */
    private final List rooms = new ArrayList();
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private LinearLayout roomRow;
    private BindSuccessPresenter presenter;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            final DevConfigFacadeBean bean = devices.get(position);
            presenter.showRenameDialog(bean.getDevId(), bean.getName(), name -> {
                bean.setName(name);
                // A copy is passed because showDevices clears devices before adding the list;
                // passing devices itself would empty it and leave the screen blank.
                showDevices(new ArrayList<>(devices));
            });
        });
        root.addView(list);
        roomRow = new LinearLayout(this);
        root.addView(roomRow);
        Button finish = new Button(this);
        finish.setText(R.string.activator_done);
        finish.setOnClickListener(v -> onBindFinished());
        root.addView(finish);
        setContentView(root);
        // The presenter is made last, so any callback it makes finds adapter and roomRow already
        // set.
        presenter = createPresenter();
    }

    /**
     * Subclasses can return their own presenter; it gets this activity both as its context and as
     * its view.
     */
    protected BindSuccessPresenter createPresenter() {
        return new BindSuccessPresenter(this, this);
    }

    @Override
    public void showDevices(List<DevConfigFacadeBean> list) {
        devices.clear();
        devices.addAll(list);
        adapter.clear();
        for (DevConfigFacadeBean bean : list) {
            // A device with a fail status shows as "name: status", so "Lamp" with status "timeout"
            // gives "Lamp: timeout"; a device without one shows only its name.
            adapter.add(bean.getFailStatus() == null ? bean.getName() : bean.getName() + ": " + bean.getFailStatus());
        }
    }

    @Override
    public void showRooms(List list) {
        rooms.clear();
        roomRow.removeAllViews();
        // A null room list counts as empty: the row is cleared and no room is drawn.
        if (list != null) {
            rooms.addAll(list);
        }
        for (Object room : rooms) {
            final RoomBean bean = (RoomBean) room;
            TextView name = new TextView(this);
            name.setText(bean.getName());
            name.setPadding(0, 0, 24, 0);
            name.setOnClickListener(v -> {
                // the added devices go to the tapped room
                HashMap<String, Long> roomDevIds = new HashMap<>();
                // Every bound device maps to the same room id; for example, devices a and b with
                // room 7 give {a=7, b=7}.
                for (String devId : presenter.getBoundDevIds()) {
                    roomDevIds.put(devId, bean.getRoomId());
                }
                presenter.addDevicesToRoom(roomDevIds);
            });
            roomRow.addView(name);
        }
    }

    @Override
    public void showRoomsError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean loading) {
    }

    @Override
    public void onBindFinished() {
        // This is set before finish, so isDone reports true even while the activity is closing.
        done = true;
        finish();
    }

    public BindSuccessPresenter getPresenter() {
        return presenter;
    }

    public List<DevConfigFacadeBean> getDevices() {
        return devices;
    }

    /** The lines shown: each device's name, and why one could not be added. */
    public List<String> getLines() {
        return lines;
    }

    public List getRooms() {
        return rooms;
    }

    public boolean isDone() {
        return done;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        presenter.onDestroy();
    }
}
