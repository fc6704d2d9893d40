/*
 * Lists a home's rooms and lets the user add, reverse and remove them. Every change goes through a
 * model, and the list is redrawn only when the model reports back. onCreate builds the views and
 * both models. onResume, what 2 or 4 from RoomManageModel and what 1 from HomeUpdateModel all call
 * loadRoomList. Its what-1 answer replaces shown and rebinds the adapter, so the reverse and
 * remove-last buttons act on the rows the user last saw. The devices list kept from a what-7
 * message is passed to each room's settings screen.
 */
package com.tuya.smart.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.family.bean.DeviceInRoomBean;
import com.tuya.smart.family.bean.TRoomBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.FamilyIdHelper;
import unnamed.HomeUpdateModel;
import unnamed.RoomManageModel;

/**
 * Room management (route "room_manage") in its plainest form: one row per room of the home given
 * as the extra "homeId", else of the current home; a row opens the room's settings (with the home's
 * devices and groups, code 7, as the extra "devices"). A room's name and a button add a room
 * (HomeUpdateModel); the rooms' order can be reversed (saved by RoomManageModel.sortRooms) and the
 * last room removed.
 */
public class RoomManageActivity extends BaseActivity2 {

    private RoomManageModel model;
    private ListView listView;
    /**
     * Starts empty and is replaced only by a what-7 message, so a row tapped before one arrives
     * passes an empty list as "devices".
     */
    private ArrayList<DeviceInRoomBean> devices = new ArrayList<>();
    private HomeUpdateModel updateModel;
    /**
     * Rooms in the order last drawn; row position i is shown.get(i).
     */
    private List<TRoomBean> shown = new ArrayList<>();
    private long homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once; when the extra is absent it falls back to the current home's id.
        homeId = getIntent().getLongExtra("homeId", FamilyIdHelper.getFamilyId());
        listView = new ListView(this);
        EditText roomName = new EditText(this);
        roomName.setHint(com.tuya.smart.R.string.home_s8_room_name);
        Button add = new Button(this);
        add.setText(com.tuya.smart.R.string.home_s8_add_room);
        // The name is sent exactly as typed, with no check for an empty name; the list refreshes
        // only when HomeUpdateModel answers what 1.
        add.setOnClickListener(v -> updateModel.addRoom(homeId, roomName.getText().toString()));
        Button reverse = new Button(this);
        reverse.setText(com.tuya.smart.R.string.home_s8_reverse_rooms);
        reverse.setOnClickListener(v -> {
            // Copied so that reversing leaves shown untouched. For example, rooms A, B, C are sent
            // as C, B, A, and the rows change only after the model's answer triggers a reload.
            List<TRoomBean> order = new ArrayList<>(shown);
            Collections.reverse(order);
            model.sortRooms(homeId, order);
        });
        Button removeLast = new Button(this);
        removeLast.setText(com.tuya.smart.R.string.home_s8_remove_last_room);
        removeLast.setOnClickListener(v -> {
            // Guards get(size - 1), whose index would be -1 on an empty list.
            if (!shown.isEmpty()) {
                model.removeRoom(homeId, shown.get(shown.size() - 1));
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(roomName);
        root.addView(add);
        root.addView(reverse);
        root.addView(removeLast);
        root.addView(listView);
        setContentView(root);
        // Both models are created before onResume calls loadRoomList on model, and the click
        // lambdas read model and updateModel only when tapped, by which time both are set.
        model = new RoomManageModel(this, new SafeHandler(this::onResult));
        updateModel = new HomeUpdateModel(this, new SafeHandler(msg -> {
            if (msg.what == 1) {
                model.loadRoomList(homeId);
            } else {
                // Every answer other than 1 is shown as an error, so the message must carry a
                // Result.
                Toast.makeText(this, ((Result) msg.obj).getError(), Toast.LENGTH_SHORT).show();
            }
            return true;
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, which picks up renames and device moves made in
        // room settings.
        model.loadRoomList(homeId);
    }

    public ListView getListView() {
        return listView;
    }

    @SuppressWarnings("unchecked")
    private boolean onResult(Message msg) {
        // Codes: 1 delivers the room list, 7 the devices, and 2 or 4 trigger a reload. 3, 5 and 6
        // show the Result's error. Any other code is ignored but still reported as handled.
        if (msg.what == 1) {
            final List<TRoomBean> rooms = (List<TRoomBean>) ((Result) msg.obj).getObj();
            // shown becomes the model's own list, not a copy.
            shown = rooms;
            List<String> names = new ArrayList<>();
            for (TRoomBean room : rooms) {
                names.add(room.getName());
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            // The listener captures this load's rooms, so a position matches the adapter built
            // from the same list; devices is read at tap time.
            listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, RoomSettingActivity.class)
                    .putExtra("room", rooms.get(position)).putExtra("devices", devices)
                    .putExtra("homeId", getIntent().getLongExtra("homeId", FamilyIdHelper.getFamilyId()))));
        } else if (msg.what == 7) {
            devices = new ArrayList<>((List<DeviceInRoomBean>) ((Result) msg.obj).getObj());
        } else if (msg.what == 2 || msg.what == 4) {
            model.loadRoomList(homeId);
        } else if (msg.what == 3 || msg.what == 5 || msg.what == 6) {
            Toast.makeText(this, ((Result) msg.obj).getError(), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
