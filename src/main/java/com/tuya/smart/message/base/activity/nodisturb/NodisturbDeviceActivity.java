package com.tuya.smart.message.base.activity.nodisturb;

import android.app.Activity;

/**
 * Choosing the devices a do-not-disturb period covers (answers "extra_selected_device").
 */
public class NodisturbDeviceActivity extends Activity {
}
