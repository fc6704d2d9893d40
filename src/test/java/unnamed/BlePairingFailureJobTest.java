package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.sdk.bluetooth.BleScanner;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.deviceconfig.auto.activity.FreeScanDeviceBindActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.ble.BleDeviceStandIn;
import com.tuya.stub.ble.BleP1Device;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A BLE device out of pairing mode, found by the search: its bind page shows the pairing failure dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlePairingFailureJobTest {

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void deviceOutOfPairingModeShowsTheFailureDialog() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        BleAir.Radio radio = BleAir.p1NotPairing();
        BleScanner.getInstance().parseScanResult("", "AA:BB:CC:DD:EE:73", -40, new BleP1Device(new BleDeviceStandIn("AA:BB:CC:DD:EE:73", "pid00071", "uuid-p73"), "ak73abcdefghijklmnopqrstuvwxyz12").device.advertisement());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeScanDeviceBindActivity.class)
                .putExtra("configBean", "{\"deviceConfigId\":\"uuid-p73\",\"deviceType\":2}");
        Robolectric.buildActivity(FreeScanDeviceBindActivity.class, intent).setup();
        for (int i = 0; i < 600 && ShadowDialog.getLatestDialog() == null; i++) {
            radio.run();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(5);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Bluetooth pairing failed"));
        radio.close();
        TuyaHomeSdk.stopDeviceChannel();
    }
}
