package com.tuya.smart.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.family.bean.DeviceInRoomBean;
import com.tuya.smart.family.bean.TRoomBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.FamilyIdHelper;
import unnamed.RoomManageModel;

/**
 * Room management (route "room_manage") in its plainest form: one row per room of the home given
 * as the extra "homeId", else of the current home; a row opens the room's settings (with the home's
 * devices and groups, code 7, as the extra "devices").
 */
public class RoomManageActivity extends BaseActivity2 {

    private RoomManageModel model;
    private ListView listView;
    private ArrayList<DeviceInRoomBean> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        model = new RoomManageModel(this, new SafeHandler(this::onResult));
        model.loadRoomList(getIntent().getLongExtra("homeId", FamilyIdHelper.getFamilyId()));
    }

    @SuppressWarnings("unchecked")
    private boolean onResult(Message msg) {
        if (msg.what == 1) {
            final List<TRoomBean> rooms = (List<TRoomBean>) ((Result) msg.obj).getObj();
            List<String> names = new ArrayList<>();
            for (TRoomBean room : rooms) {
                names.add(room.getName());
            }
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, RoomSettingActivity.class)
                    .putExtra("room", rooms.get(position)).putExtra("devices", devices)
                    .putExtra("homeId", getIntent().getLongExtra("homeId", FamilyIdHelper.getFamilyId()))));
        } else if (msg.what == 7) {
            devices = new ArrayList<>((List<DeviceInRoomBean>) ((Result) msg.obj).getObj());
        } else if (msg.what == 3) {
            Toast.makeText(this, ((Result) msg.obj).getError(), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
