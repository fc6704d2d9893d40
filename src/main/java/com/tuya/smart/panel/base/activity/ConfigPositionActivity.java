/*
 * Builds a bare list, asks RoomDevPresenter to load the rooms, and fills the list when the
 * presenter calls updateRoomList back. The click listener is set only then, so rows can't be
 * tapped before the rooms arrive. Whether a tap adds or removes depends only on comparing the
 * room's id with the room id extra read when the list was filled.
 */
package com.tuya.smart.panel.base.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.panel.base.view.IConfigRoomDevView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.RoomDevPresenter;

/**
 * Picks the room of a device or group (extras "intent_action_deviceid" or
 * "intent_action_groupid", and "intent_action_roomid", -1 for none) in its plainest form: one row
 * per room of the current home. A row puts the device or group in that room; the row of its
 * current room takes it out of the room.
 */
public class ConfigPositionActivity extends BaseActivity2 implements IConfigRoomDevView {

    private RoomDevPresenter presenter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        // The activity is passed both as the context and as the view the presenter calls back.
        presenter = new RoomDevPresenter(this, this);
        presenter.loadRoomList();
    }

    @Override
    public void updateRoomList(final List<RoomBean> rooms) {
        List<String> names = new ArrayList<>();
        for (RoomBean room : rooms) {
            names.add(room.getName());
        }
        // Names keep the order of rooms, so a row's position indexes the same room in the click
        // listener.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        final String devId = getIntent().getStringExtra("intent_action_deviceid");
        // Defaults to 0 when the extra is missing; that id is used only when there is no device
        // id.
        final long groupId = getIntent().getLongExtra("intent_action_groupid", 0);
        // Read once per list fill, so after a move the rows still compare against the room id the
        // page was opened with; with the default -1 every row adds.
        final long currentRoomId = getIntent().getLongExtra("intent_action_roomid", -1);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            RoomBean room = rooms.get(position);
            boolean current = room.getRoomId() == currentRoomId;
            // A device id extra selects the device calls; otherwise the group calls run with
            // groupId.
            if (devId != null) {
                if (current) {
                    presenter.removeDeviceFromRoom(room.getRoomId(), devId, room.getName());
                } else {
                    presenter.addDeviceToRoom(room.getRoomId(), devId, room.getName());
                }
            } else if (current) {
                presenter.removeGroupFromRoom(room.getRoomId(), groupId, room.getName());
            } else {
                presenter.addGroupToRoom(room.getRoomId(), groupId, room.getName());
            }
        });
    }

    public ListView getListView() {
        return listView;
    }
}
