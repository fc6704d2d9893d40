package com.tuya.smart.panel.group.wifi;

import android.app.Activity;

/**
 * The devices of a standard (wifi) group, for editing its members (extra: extra_group_id).
 */
public class GroupWifiDeviceListActivity extends Activity {
}
