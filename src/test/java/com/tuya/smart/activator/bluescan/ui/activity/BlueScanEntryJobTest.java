/*
 * Follows the way into the scan page. Picking a product whose link modes contain 7 opens
 * DeviceResetActivity, and clicking the reset guide's fourth content child starts
 * BlueScanDeviceActivity. It needs no sign-in, cloud or Bluetooth setup, only a bare host activity
 * to start from.
 */
package com.tuya.smart.activator.bluescan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.deviceconfig.base.activity.DeviceResetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DeviceCategoryPresenter;

/** Job entry: a Bluetooth product (link mode 7) picked -> its reset guide -> "add" opens the blue scan page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlueScanEntryJobTest {
    @Test
    public void bluetoothProductLeadsToTheScanPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only name and linkModes are set; every other field of the bean stays at its default.
        CategoryLevelThirdBean lamp = JSON.parseObject("{\"name\":\"Desk Lamp\",\"linkModes\":[{\"linkMode\":7}]}", CategoryLevelThirdBean.class);
        DeviceCategoryPresenter.navigateToConfig(host, lamp, null, null, null, false);
        Intent guide = shadowOf(host).getNextStartedActivity();
        assertEquals(DeviceResetActivity.class.getName(), guide.getComponent().getClassName());

        DeviceResetActivity reset = Robolectric.buildActivity(DeviceResetActivity.class, guide).setup().get();
        ((android.view.ViewGroup) ((android.view.ViewGroup) reset.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3).performClick();
        assertEquals(BlueScanDeviceActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }
}
