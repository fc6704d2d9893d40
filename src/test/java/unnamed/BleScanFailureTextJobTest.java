/*
 * Opens the BLE scan screen with one device radio running and waits for the device to be listed.
 * It then clicks a control on the first row and waits until the listed item's state becomes
 * DEVICE_FAIL_STATE. Last, it reads the row's status text and expects the failure message. The
 * local await drives the single radio and the main looper between checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.ui.activity.BlueScanDeviceActivity;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Job: a BLE device that fails to pair on the scan page: its row shows why. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleScanFailureTextJobTest {
    @Test
    public void p1OutOfPairingModeShowsTheReasonOnItsRow() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName()).shiftCurrentFamily(homeId, "Flat");
        // Granted before the activity is set up, so the screen already holds location permission
        // when it starts scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        BleAir.Radio radio = BleAir.p1(false);
        BlueScanDeviceActivity screen = Robolectric.buildActivity(BlueScanDeviceActivity.class).setup().get();
        await(radio, () -> !screen.getDeviceList().isEmpty());
        RecyclerView list = screen.findViewById(R.id.rv_device_list);
        // Row children are reached by index: child 2 is the one clicked, and child 1 holds the
        // status text read below.
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        row.getChildAt(2).performClick();
        await(radio, () -> screen.getDeviceList().get(0).getDeviceState() == TyDeviceStateEnum.DEVICE_FAIL_STATE);
        // Looked up again because the adapter may rebind position 0 after the state change, which
        // would leave the earlier view stale.
        row = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Failed to add", ((TextView) row.getChildAt(1)).getText().toString());
        radio.close();
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Calls done directly on each pass, up to 300 passes of 100 ms looper time. After that it
     * returns without failing, and the caller's next step fails instead.
     */
    private static void await(BleAir.Radio radio, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            radio.run();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
