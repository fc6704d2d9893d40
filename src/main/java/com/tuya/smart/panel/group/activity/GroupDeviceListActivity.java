package com.tuya.smart.panel.group.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The devices of a group, for editing its members.
 */
public class GroupDeviceListActivity extends Activity {

    public static final String EXTRA_GROUP_ID = "extra_group_id";

    /** Opens the device list of the group. */
    public static void a(Context context, long groupId) {
        Intent intent = new Intent(context, GroupDeviceListActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }
}
