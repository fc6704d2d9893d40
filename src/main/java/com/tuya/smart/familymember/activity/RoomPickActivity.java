/*
 * Lets the user tick the rooms a member may use and returns them to the caller. RoomPickPresenter
 * loads the rooms for the given home and member, and showRooms fills the list and ticks the rooms
 * already granted. Save gathers the ticked rows: a member with an id goes through
 * presenter.saveRooms, while a member id of 0 skips the save and returns the picks at once through
 * onRoomsSaved.
 */
package com.tuya.smart.familymember.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.familymember.view.IRoomPickView;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.RoomPickPresenter;

/**
 * The rooms a member may use (extras "homeId", "memberId"; started for result 2004) in its
 * plainest form: one checkable row per room and a save button. A member that exists (memberId
 * above 0) gets the rooms saved; the picked rooms go back as "extra_args_auth_rooms".
 */
public class RoomPickActivity extends BaseActivity2 implements IRoomPickView {

    private RoomPickPresenter presenter;
    private ListView listView;
    /**
     * Row i of the list is rooms.get(i). The list starts empty, so a save before loading returns
     * no rooms.
     */
    private List<RoomAuthBean> rooms = new ArrayList<>();
    private long homeId;
    private long memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button save = new Button(this);
        save.setText("Save");
        root.addView(save);
        root.addView(listView);
        setContentView(root);
        homeId = getIntent().getLongExtra("homeId", 0);
        memberId = getIntent().getLongExtra("memberId", 0);
        presenter = new RoomPickPresenter(this, this);
        presenter.loadRooms(homeId, memberId);
        save.setOnClickListener(v -> {
            List<RoomAuthBean> picked = new ArrayList<>();
            // Only ticked rooms are marked auth and returned. Unticked rooms keep their flag but
            // are left out of the result.
            for (int i = 0; i < rooms.size(); i++) {
                if (listView.isItemChecked(i)) {
                    rooms.get(i).setAuth(true);
                    picked.add(rooms.get(i));
                }
            }
            if (memberId > 0) {
                presenter.saveRooms(homeId, memberId, picked);
            } else {
                onRoomsSaved(picked);
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void showRooms(List<RoomAuthBean> list) {
        rooms = list == null ? new ArrayList<RoomAuthBean>() : list;
        List<String> names = new ArrayList<>();
        for (RoomAuthBean room : rooms) {
            names.add(room.getName());
        }
        // The adapter must be set before the ticks, because setItemChecked works on positions of
        // the current adapter.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < rooms.size(); i++) {
            listView.setItemChecked(i, rooms.get(i).isAuth());
        }
    }

    @Override
    public void onRoomsSaved(List<RoomAuthBean> saved) {
        // Copies the rooms into an ArrayList because the extra needs one. The caller reads it
        // under "extra_args_auth_rooms".
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_args_auth_rooms", new ArrayList<>(saved)));
        finish();
    }

    @Override
    public void showLoadError(String error, String errorCode) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSaveError(String error, String errorCode) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
