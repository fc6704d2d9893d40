package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: the anti-lost tracker. The app's start ties AntiLostManager to the current home: the home's
 * tag is watched by a background beacon scan (a hit raises alert 12001 with the tag's name); a tag
 * that looks for the phone (its callphone point turns true) rings it with notification 11012, and
 * tapping the notification stops the ring; a linked tag carried out of range raises the disconnect alert.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiLostManagerTest {
    /**
     * Point 1 is the tag's callphone flag and point 2 its alarm switch; the tests set these points
     * by id.
     */
    private static final String SCHEMA_MAP = "{\"1\":{\"id\":\"1\",\"code\":\"callphone\",\"type\":\"bool\"},"
            + "\"2\":{\"id\":\"2\",\"code\":\"alarm_switch\",\"type\":\"bool\"}}";

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Without registered media info for the default alarm sound, ShadowMediaPlayer cannot play
        // the ring.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Bluetooth is switched on so that a background scan gets registered; the first test reads
        // that scan back from the scanner.
        shadowOf(context.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        CloudStandIn.start();
        CloudStandIn.reset();
        CloudStandIn.state().addUser("ann@example.com", "secret", "44");
        long homeId = CloudStandIn.state().addHome("Flat", 0.1, 51.5, "London").getLongValue("homeId");
        // The device's dps start with callphone false, so publishing true later is a change;
        // productBean holds the category and the schema map parsed from SCHEMA_MAP.
        CloudStandIn.state().addDevice(homeId, "tag1", "Keys", "fdqPid", Collections.<String, Object>singletonMap("1", false))
                .fluentPut("uuid", "fda50693-a4e2-4fb1-afcf-c6eb07647825")
                .put("productBean", new JSONObject().fluentPut("category", "fdq")
                        .fluentPut("schemaInfo", new JSONObject().fluentPut("schemaMap", JSONObject.parseObject(SCHEMA_MAP))));
        AtomicReference<Object> login = new AtomicReference<>();
        // Sign-in answers on a callback with the user on success or the error code on failure, so
        // await returns either one and the assertion tells them apart.
        TuyaHomeSdk.getUserInstance().loginWithEmail("44", "ann@example.com", "secret", new ILoginCallback() {
            public void onSuccess(User user) { login.set(user); }
            public void onError(String code, String error) { login.set(code); }
        });
        assertTrue(await(login) instanceof User);
        AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        AtomicReference<HomeBean> detail = new AtomicReference<>();
        // The observer is registered before the shift, so the detail the shift produces is not
        // missed.
        family.a(new OnFamilyDetailObserver() {
            public void a(HomeBean bean) { detail.set(bean); }
        });
        family.shiftCurrentFamily(homeId, "Flat");
        assertNotNull(await(detail));
    }

    /**
     * Polls up to 1000 times. Each round advances the main looper's clock by 10 ms and sleeps 10
     * ms so background threads can answer. Returns null if nothing was set by then.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ref.get();
    }

    /**
     * Waits until notification 11012 is present when shown is true, or absent when it is false,
     * for up to 500 rounds. It returns whatever is posted at the end, so a timeout shows up in the
     * caller's assertion.
     */
    private Notification awaitNotification(NotificationManager notifications, boolean shown) throws InterruptedException {
        for (int i = 0; i < 500 && (shadowOf(notifications).getNotification(11012) != null) != shown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return shadowOf(notifications).getNotification(11012);
    }

    @Test
    public void homeTagIsWatchedAndRingsThePhoneUntilTapped() throws Exception {
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        BluetoothLeScanner scanner = context.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner();
        // The manager registered this scan with a filter whose manufacturer data is the tag's
        // beacon bytes, which the hit below replays.
        ShadowBluetoothLeScanner.ScanParams scan = shadowOf(scanner).getActiveScans().get(0);
        byte[] beacon = scan.scanFilters().get(0).getManufacturerData();
        // toUuid must read back from the filter bytes the UUID given to the device in setUp.
        assertEquals("fda50693-a4e2-4fb1-afcf-c6eb07647825", BeaconDataParser.toUuid(beacon));
        // Builds one advertising record. Its first byte counts the bytes after it, three header
        // bytes plus the beacon. The beacon is copied in from index 4 and index 3 stays zero; for
        // example, a 23-byte beacon gives a length byte of 26 in a 27-byte array.
        byte[] advertisement = new byte[4 + beacon.length];
        advertisement[0] = (byte) (3 + beacon.length);
        advertisement[1] = (byte) 0xff;
        advertisement[2] = 0x4c;
        System.arraycopy(beacon, 0, advertisement, 4, beacon.length);
        ArrayList<ScanResult> hits = new ArrayList<>();
        hits.add(new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(advertisement), -50, 0));
        // Sends the scan's own PendingIntent with the hit list, as the system does when a scan
        // filter matches.
        scan.pendingIntent().send(context, 0, new Intent().putExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, hits));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Keys is looking for your phone",
                shadowOf(notifications).getNotification(12001).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        CloudStandIn.state().publishDps("tag1", Collections.<String, Object>singletonMap("1", true));
        Notification ring = awaitNotification(notifications, true);
        assertNotNull(ring);
        assertEquals("Keys is looking for your phone", ring.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the notification's content intent stands for the tap, after which the ring
        // notification must go away.
        ring.contentIntent.send();
        assertNull(awaitNotification(notifications, false));
    }

    /** A linked tag whose alarm switch is on, carried out of range: its link drops, the phone alerts. */
    @Test
    public void linkedTagOutOfRangeRaisesTheDisconnectAlert() throws Exception {
        com.tuya.smart.sdk.bean.DeviceBean tag = TuyaHomeSdk.getDataInstance().getDeviceBean("tag1");
        BleAir.Radio radio = BleAir.tag(1);
        tag.setMac(radio.mac);
        tag.getDps().put("2", true);
        TuyaHomeSdk.getBleManager().connectBleDevice(Collections.singletonList(
                new com.tuya.smart.android.ble.builder.BleConnectBuilder().setDevId("tag1")));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // Up to 300 rounds, each one advancing the clock by 100 ms. The disconnect notification's
        // id is the hash of the device id.
        for (int i = 0; i < 300 && shadowOf(notifications).getNotification(java.util.Objects.hashCode("tag1")) == null; i++) {
            // away follows the tag's BLE link state, so the tag can connect first and is carried
            // out of range only once it is online.
            radio.away = tag.getCommunicationOnline(com.tuya.smart.interior.device.bean.CommunicationEnum.BLE);
            radio.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The alert text names the tag from its device record.
        assertEquals("Keys is disconnected", shadowOf(notifications).getNotification(java.util.Objects.hashCode("tag1"))
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
