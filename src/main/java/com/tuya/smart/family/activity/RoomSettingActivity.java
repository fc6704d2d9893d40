/*
 * Edits one room: its name and which devices and groups belong to it. onCreate reads the room and
 * asks RoomSettingModel to split the passed devices into those inside and outside it. The what-1
 * answer fills inRoom and outRoom and draws them as one list. A tap builds candidate lists in
 * pendingIn and pendingOut and sends them to the model. Only a what-2 answer makes the candidates
 * the shown lists, and moving blocks further taps until some answer arrives.
 */
package com.tuya.smart.family.activity;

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
import java.util.HashMap;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.RoomSettingModel;

/**
 * One room's settings (opened from a row of room management; extras "room", a TRoomBean, "homeId"
 * and "devices", the home's devices and groups) in its plainest form: the name with a save button,
 * one row per device or group in the room, then one per device or group outside it. Tapping a row
 * in the room moves it out; tapping one outside moves it in.
 */
public class RoomSettingActivity extends BaseActivity2 {

    private RoomSettingModel model;
    private TRoomBean room;
    private EditText nameInput;
    private ListView listView;
    /**
     * inRoom rows are drawn first, then outRoom rows, so a position below inRoom.size() is a row
     * inside the room.
     */
    private List<DeviceInRoomBean> inRoom = new ArrayList<>();
    private List<DeviceInRoomBean> outRoom = new ArrayList<>();
    /**
     * Copies describing the move in flight; they become the shown lists only on what 2.
     */
    private List<DeviceInRoomBean> pendingIn;
    private List<DeviceInRoomBean> pendingOut;
    /**
     * Set by move and cleared on what 2 or on any failure code, so at most one move request is
     * outstanding.
     */
    private boolean moving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        nameInput = new EditText(this);
        Button save = new Button(this);
        save.setText("Save");
        listView = new ListView(this);
        root.addView(nameInput);
        root.addView(save);
        root.addView(listView);
        setContentView(root);

        room = (TRoomBean) getIntent().getSerializableExtra("room");
        nameInput.setText(room.getName());
        model = new RoomSettingModel(this, new SafeHandler(this::onResult));
        model.splitRoomDevices(room, getIntent().getLongExtra("homeId", 0),
                (ArrayList<DeviceInRoomBean>) getIntent().getSerializableExtra("devices"));
        listView.setOnItemClickListener((parent, view, position, id) -> move(position));
        save.setOnClickListener(v -> {
            // The name is written into room before the request is sent; the title changes only on
            // what 4.
            room.setName(nameInput.getText().toString());
            model.updateRoomName(room);
        });
    }

    public EditText getNameInput() {
        return nameInput;
    }

    public ListView getListView() {
        return listView;
    }

    @SuppressWarnings("unchecked")
    private boolean onResult(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1:
                // The split answer is a map keyed "inRoom" and "outRoom".
                inRoom = ((HashMap<String, List<DeviceInRoomBean>>) result.getObj()).get("inRoom");
                outRoom = ((HashMap<String, List<DeviceInRoomBean>>) result.getObj()).get("outRoom");
                showDevices();
                break;
            case 2:
                moving = false;
                inRoom = pendingIn;
                outRoom = pendingOut;
                showDevices();
                break;
            case 4:
                setTitle(room.getName());
                break;
            // Any other code, including a failed move or rename, clears moving and leaves the
            // shown lists unchanged.
            default:
                moving = false;
                Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
                break;
        }
        return true;
    }

    private void move(int position) {
        if (moving) {
            return;
        }
        moving = true;
        // Works on copies, so a failed move leaves inRoom and outRoom as they were.
        pendingIn = new ArrayList<>(inRoom);
        pendingOut = new ArrayList<>(outRoom);
        List<DeviceInRoomBean> moveOut = new ArrayList<>();
        // Example: with inRoom [A, B] and outRoom [C], tapping row 0 gives moveOut [A], pendingIn
        // [B] and pendingOut [C, A]. Tapping row 2 takes C from outRoom index 2 - 2 = 0, giving
        // pendingIn [A, B, C] and an empty moveOut.
        if (position < inRoom.size()) {
            moveOut.add(pendingIn.remove(position));
            pendingOut.add(moveOut.get(0));
        } else {
            pendingIn.add(pendingOut.remove(position - inRoom.size()));
        }
        // The model gets the entries leaving plus the full list that should remain, so one call
        // covers a move in either direction.
        model.moveDevicesFromRoom(room.getRoomId(), moveOut, pendingIn);
    }

    private void showDevices() {
        List<String> names = new ArrayList<>();
        for (DeviceInRoomBean bean : inRoom) {
            names.add(bean.getName());
        }
        for (DeviceInRoomBean bean : outRoom) {
            names.add(bean.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
