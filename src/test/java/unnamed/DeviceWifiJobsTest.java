package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.HomeFamilyTestSupport.await;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.netpool.view.IDeviceNetListView;
import com.tuya.smart.panel.newota.activity.OTAUpdateActivity;
import com.tuya.smart.sdk.api.wifibackup.api.bean.BackupWifiBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Managing a device's Wi-Fi over the device channel: its network and backup networks are read,
 * and it moves to a backup network; a hash the device does not know fails.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceWifiJobsTest {
    private DeviceNetListPresenter presenter;
    /**
     * Holds the last SSID the view was told is the device's current network; a test clears it
     * before a second await so the earlier value cannot satisfy that await.
     */
    private final AtomicReference<String> network = new AtomicReference<>();
    /**
     * Holds the backup list the view was last given; the switch test takes its first entry from
     * here.
     */
    private final AtomicReference<List<BackupWifiBean>> backups = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        HomeFamilyTestSupport.signIn("wifi@example.com", "secret");
        // addHome returns a JSON object, and its homeId ties the plug and the home-detail load
        // below to this home.
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        CloudStandIn.state().addDevice(homeId, "plug1", "Plug", "p1", Collections.<String, Object>singletonMap("1", false));
        JSONObject attic = new JSONObject();
        attic.put("ssid", "Attic");
        attic.put("hash", "h1");
        JSONObject wifi = new JSONObject();
        wifi.put("network", 0);
        wifi.put("ssid", "Home");
        wifi.put("signal", 80);
        // maxNum is stored as a string, not a number.
        wifi.put("maxNum", "3");
        // The one backup entry has hash "h1"; the refusal test relies on "nope" not being in this
        // list.
        wifi.put("backupList", new JSONArray(Collections.<Object>singletonList(attic)));
        // The tests assert against this record: "Home" is shown first, "Attic" is the backup, and
        // a switch changes its ssid.
        CloudStandIn.state().put("deviceWifi", "plug1", wifi);
        final AtomicReference<HomeBean> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            // A failed load sets nothing, so detail stays empty.
            public void onError(String errorCode, String errorMsg) { }
        });
        await(detail);
        // A bare activity only serves as the presenter's context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only showDeviceWifi and showBackupList record anything; the offline and phone-Wi-Fi
        // callbacks are ignored.
        presenter = new DeviceNetListPresenter(activity, new IDeviceNetListView() {
            public void showDeviceOffline() { }
            public void showDeviceWifi(String ssid, int signal) { network.set(ssid); }
            public void showBackupList(List<BackupWifiBean> backupList) { backups.set(backupList); }
            public void showPhoneWifi(String phoneSsid) { }
        }, new Intent().putExtra("devId", "plug1"));
        // answers are read from where the channel is once the reader runs
        for (int i = 0; i < 300 && !TuyaHomeSdk.getMqttChannelInstance().isConnected(); i++) {
            // The loop runs at most 300 idle passes and stops once the MQTT channel reports
            // connected; setUp does not fail if it never connects.
            HomeFamilyTestSupport.idle();
        }
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void deviceMovesToItsBackupNetwork() throws Exception {
        presenter.refresh();
        assertEquals("Home", await(network));
        assertEquals("Attic", await(backups).get(0).ssid);
        // If this were not cleared, the next await would return the stale "Home" and fail before
        // the switch reports back.
        network.set(null);
        // Switches to the backup read above, the one with hash "h1".
        presenter.switchToBackupWifi(backups.get().get(0));
        assertEquals("Attic", await(network));
        assertEquals("Attic", CloudStandIn.state().get("deviceWifi", "plug1").getString("ssid"));
    }

    @Test
    public void unknownBackupNetworkIsRefused() throws Exception {
        BackupWifiBean unknown = new BackupWifiBean();
        unknown.hash = "nope";
        final AtomicReference<String> error = new AtomicReference<>();
        // Calls the SDK's switch manager directly, without the presenter. A wrong success stores
        // "ok", so the assert fails with that value instead of hanging.
        TuyaHomeSdk.getWifiSwitchManager("plug1").switchToBackupWifi(unknown.hash,
                new com.tuya.smart.sdk.api.ITuyaDataCallback<com.tuya.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean>() {
                    public void onSuccess(com.tuya.smart.sdk.api.wifibackup.api.bean.SwitchWifiResultBean result) { error.set("ok"); }
                    public void onError(String errorCode, String errorMessage) { error.set(errorCode); }
                });
        assertEquals("2", await(error));
        // The refused switch leaves the stored network as it was.
        assertEquals("Home", CloudStandIn.state().get("deviceWifi", "plug1").getString("ssid"));
    }

    /** The signal check before a firmware upgrade: the device answers a weak signal, and the page says so. */
    @Test
    public void weakSignalWarnsBeforeUpgrading() throws Exception {
        // The stored signal is lowered before the page opens, so the device answers -80.
        CloudStandIn.state().get("deviceWifi", "plug1").put("signal", -80);
        OTAUpdateActivity page = Robolectric.buildActivity(OTAUpdateActivity.class, new Intent().putExtra("devId", "plug1")).setup().get();
        // The argument is -70; with the device at -80, the test expects the weak-signal dialog.
        page.getPresenter().checkWifiSignal(-70);
        // The dialog appears asynchronously, so the test polls until Robolectric has recorded one.
        PanelTestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The Wi-Fi signal is weak", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
