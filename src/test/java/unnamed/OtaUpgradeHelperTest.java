/*
 * Checks the panel upgrade offer end to end. A signed-in user's plug gets a 1.1.0 firmware kind in
 * CloudStandIn, and the home detail is loaded into the SDK. openOtaCheck is then called for the
 * plug from a bare activity. The test waits for a dialog and confirms it with its positive button.
 * It then idles until the cloud kind's upgradeStatus reaches 0 and checks that its currentVersion
 * became 1.1.0. The firmware JSON stays in a local variable, so its later changes in the cloud
 * state can be read from it directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: firmware upgrade. A panel's check (OtaUpgradeHelper.openOtaCheck, through the app's OTA
 * check service) finds new firmware, offers it, and confirming upgrades the device in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaUpgradeHelperTest {
    @After
    public void tearDown() {
        // Stops the SDK device channel that the sign-in left running.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void newFirmwareIsOfferedAndConfirmingUpgrades() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("ota@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        JSONObject firmware = JSONObject.parseObject("{\"kinds\":[{\"type\":0,\"version\":\"1.1.0\","
                + "\"currentVersion\":\"1.0.0\",\"upgradeStatus\":1,\"fileSize\":2048}]}");
        CloudStandIn.state().put("firmware", "plug1", firmware);
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String errorCode, String errorMsg) { }
        });
        // Waits for the home detail so the plug is in the SDK cache before the check runs.
        HomeFamilyTestSupport.await(detail);

        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        OtaUpgradeHelper.openOtaCheck(panel, "plug1");
        Dialog offer = null;
        // getLatestDialog stays null until a dialog is shown; the loop allows 300 idle rounds, and
        // if no dialog appears the isShowing call below fails with a null pointer.
        for (int i = 0; i < 300 && (offer = ShadowDialog.getLatestDialog()) == null; i++) {
            HomeFamilyTestSupport.idle();
        }
        assertEquals(true, offer.isShowing());
        ((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject kind = firmware.getJSONArray("kinds").getJSONObject(0);
        // The seeded upgradeStatus is 1, so the loop runs until the cloud sets it to 0 or 300
        // rounds of 100 ms looper time pass.
        for (int i = 0; i < 300 && kind.getIntValue("upgradeStatus") != 0; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the progress is asked each second
            Thread.sleep(10);
        }
        // currentVersion moving from 1.0.0 to the offered 1.1.0 shows the confirmed upgrade was
        // applied.
        assertEquals("1.1.0", kind.getString("currentVersion"));
    }
}
