/*
 * Feeds a hand-built BLE scan result to the beacon broadcast receiver and checks the alert it
 * raises. The tag's UUID is mapped to the name Keys in the ANTI_LOST_DATA store, and registered
 * media info for the default alarm sound lets the ring play under Robolectric. The find-show
 * action must post notification 12001 naming the tag, and the find-close action must remove it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import com.tuya.smart.android.base.mmkv.manager.MMKVManager;
import com.tuya.smart.antlost.broadcast.BeaconBroadCastReceiver;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** An anti-lost tag seen by the background BLE scan rings the phone and shows notification 12001. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AntiLostAlertManagerTest {

    @Test
    public void tagScanHitRaisesAndCloseEndsTheAlarm() throws Exception {
        CameraTestDevice.add(CameraTestDevice.dps("101", true));
        Context context = RuntimeEnvironment.getApplication();
        // The receiver finds the tag's name by UUID in this store, and that name appears in the
        // notification text checked below.
        new MMKVManager(context, "ANTI_LOST_DATA", false).putString("fda50693-a4e2-4fb1-afcf-c6eb07647825", "Keys");
        // ShadowMediaPlayer has to know a data source before the sound can be played; this
        // registers a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Raw advertisement bytes carrying the UUID stored above; ScanRecord.parseFromBytes turns
        // them into the record the receiver reads.
        byte[] advertisement = {0x1a, (byte) 0xff, 0x4c, 0x00, 0x02, 0x15,
                (byte) 0xfd, (byte) 0xa5, 0x06, (byte) 0x93, (byte) 0xa4, (byte) 0xe2, 0x4f, (byte) 0xb1,
                (byte) 0xaf, (byte) 0xcf, (byte) 0xc6, (byte) 0xeb, 0x07, 0x64, 0x78, 0x25, 0, 1, 0, 2, (byte) 0xc5};
        ArrayList<ScanResult> results = new ArrayList<>();
        results.add(new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(advertisement), -50, 0));
        // The hit arrives the way a background scan delivers it, as a result list under
        // EXTRA_LIST_SCAN_RESULT.
        Intent hit = new Intent("antilost_find_show").putExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, results);

        new BeaconBroadCastReceiver().onReceive(context, hit);
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        Notification alert = shadowOf(notifications).getNotification(12001);
        assertEquals("Keys is looking for your phone", alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A new receiver instance is used for closing, so the alert must be found again through
        // shared state rather than through fields of the first receiver.
        new BeaconBroadCastReceiver().onReceive(context, new Intent("antilost_find_close"));
        assertNull(shadowOf(notifications).getNotification(12001));
    }
}
