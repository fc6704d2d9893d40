/*
 * Shows the users a device or group is shared with, in a list whose rows mirror the users field
 * index for index. The intent_mode extra picks the presenter: exactly "group" gives
 * GroupShareEditPresenter, anything else DevShareEditPresenter. Since both fit the same field, the
 * group one is a subclass of DevShareEditPresenter. The presenter loads the list and calls back
 * updateUserList; a long press on a row and the "Add" menu item go to the presenter, and activity
 * results are forwarded to it.
 */
package com.tuya.smart.sharedevice.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.sharedevice.view.IDevShareEditView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DevShareEditPresenter;
import unnamed.GroupShareEditPresenter;

/**
 * The users a device (or, with intent_mode "group", a group) is shared with (routes
 * "dev_share_edit" and "group_share_edit"; extras intent_devid or intent_groupid,
 * device_share_type): a long click on a user removes the share, "Add" (the options menu) starts a
 * new share by the share type.
 */
public class DevShareEditActivity extends Activity implements IDevShareEditView {
    /**
     * Kept aligned with the adapter rows, so the long-press position picks the right user.
     */
    private final List<SharedUserInfoBean> users = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private DevShareEditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // Reads the presenter at press time, so it being assigned only later in onCreate does not
        // matter. Returning true consumes the press, so no click follows it.
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            presenter.confirmRemoveUser(users.get(position));
            return true;
        });
        setContentView(list);
        // The comparison is case-sensitive; a missing extra or "Group" gives the device presenter.
        presenter = "group".equals(getIntent().getStringExtra("intent_mode"))
                ? new GroupShareEditPresenter(this, this) : new DevShareEditPresenter(this, this);
        // Called after the adapter exists, so an updateUserList callback can fill it.
        presenter.loadUserList();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Item id 1 is the one onOptionsItemSelected checks for.
        menu.add(0, 1, 0, "Add");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 1) {
            presenter.startShare();
            return true;
        }
        // Every other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateUserList(List<SharedUserInfoBean> list) {
        // Both lists are cleared together, so they stay index-aligned, and a null list leaves the
        // screen empty.
        users.clear();
        adapter.clear();
        if (list != null) {
            users.addAll(list);
            for (SharedUserInfoBean user : list) {
                // Only a null remark name falls back to the user name; an empty remark is shown as
                // it is.
                adapter.add(user.getRemarkName() == null ? user.getUserName() : user.getRemarkName());
            }
        }
    }

    public List<SharedUserInfoBean> getUsers() {
        return users;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Here the superclass runs first and the presenter is released after.
        super.onDestroy();
        presenter.onDestroy();
    }
}
