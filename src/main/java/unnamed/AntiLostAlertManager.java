/*
 * Lazily created singleton that turns a BLE scan-result broadcast into an alert. It looks up a
 * stored name for the first result's beacon, raises the alarm stream to maximum and loops the
 * default alarm ringtone. It then posts a notification whose tap or dismissal sends a close
 * broadcast. closeAntiLostAlert cancels that notification and pauses the player. A lock and an
 * is-playing check stop overlapping or repeated broadcasts from starting a second alert while one
 * sounds.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.mmkv.manager.MMKVManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.antlost.broadcast.BeaconBroadCastReceiver;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AntiLostAlertManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private volatile static AntiLostAlertManager instance;

    /**
     * Stays null until the first alert runs assembleNotification, so closeAntiLostAlert skips the
     * cancel before any alert has been shown.
     */
    private NotificationManager notificationManager;

    /**
     * Rebuilt on every alert by buildNotification, so it always carries the latest name.
     */
    private Notification notification;

    private final Lock lock = new ReentrantLock();

    /**
     * Null until the first alarmPlay; every user checks both the reference and its referent before
     * touching the player.
     */
    private WeakReference<MediaPlayer> mediaPlayerRef;

    // Strong reference that keeps the player alive while mediaPlayerRef points to it.
    private MediaPlayer mediaPlayerHolder;

    /**
     * Maps beacon UUID strings to display names; getDeviceName reads it.
     */
    private MMKVManager storage;

    private AntiLostAlertManager() {
        // The SDK application must already be available when getInstance is first called.
        storage = new MMKVManager(TuyaSdk.getApplication().getApplicationContext(), "ANTI_LOST_DATA", false);
    }

    public static AntiLostAlertManager getInstance() {
        if (null == instance) {
            synchronized (AntiLostAlertManager.class) {
                if (null == instance) {
                    instance = new AntiLostAlertManager();
                }
            }
        }
        return instance;
    }

    /**
     * Processes at most one broadcast at a time and ignores broadcasts while the alarm plays. The
     * name is read only on API 26+, only when the error-code extra is absent (default -1), and
     * only from the first result. Any exception is logged and swallowed.
     */
    public void handleScanResult(Context context, Intent intent) {
        if (mediaPlayerRef != null && mediaPlayerRef.get() != null && mediaPlayerRef.get().isPlaying()) {
            return;
        }

        // tryLock drops a broadcast that arrives while another is being handled, instead of
        // queueing it behind the lock.
        if (!lock.tryLock()) {
            return;
        }

        try {
            // Checked again under the lock because another thread may have started the player
            // between the unlocked check and acquiring the lock.
            if (mediaPlayerRef != null && mediaPlayerRef.get() != null && mediaPlayerRef.get().isPlaying()) {
                return;
            }

            String name = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
                if (errorCode == -1) {
                    List<ScanResult> resultList = (List<ScanResult>) intent.getSerializableExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
                    if (null != resultList && resultList.size() > 0) {
                        name = getDeviceName(resultList.get(0));
                        // A null from getDeviceName, when there is no scan record or no stored
                        // name, becomes "" so the message still formats.
                        name = TextUtils.isEmpty(name) ? "" : name;
                        showAntiLostAlert(context, name);
                    }
                }
            }
        } catch (IOException e) {
            L.e("Anti_FindNotifyInstance", "mediaPlay IOException = " + JSON.toJSONString(e));
            e.printStackTrace();
        } catch (Exception e) {
            L.e("Anti_FindNotifyInstance", "mediaPlay Exception = " + JSON.toJSONString(e));
            e.printStackTrace();
        } finally {
            // Runs on the early returns inside the try as well, so the lock is never left held.
            lock.unlock();
        }

    }

    /**
     * Uses the same fixed id 12001 as showNotification. The player is only paused, not released,
     * so the next alarmPlay resumes the same player.
     */
    public void closeAntiLostAlert() {
        L.d("Anti_FindNotifyInstance", "closeAntiLostAlert called.");
        if (notificationManager != null) {
            notificationManager.cancel(12001);
        }
        alarmPause();
    }

    /**
     * Raises the alarm stream to its maximum only when it is not already there; the flag 0 shows
     * no volume UI.
     */
    public void setAlarmVolume(Context context) {
        L.d("Anti_FindNotifyInstance", "setAlarmVolume called.");
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            L.e("Anti_FindNotifyInstance", "setMaxAlarmVolume audioManager is null.");
            return;
        }
        int mTargetVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != mTargetVolume) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, mTargetVolume, 0);
        }
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }

    }

    /**
     * Reads the manufacturer data entry keyed 76 and turns it into a UUID string with
     * BeaconDataParser. That UUID is the key into storage. Returns null when the result has no
     * scan record or no name is stored for the UUID.
     */
    private String getDeviceName(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        String name = null;
        if (null != record) {
            byte[] sensorData = record.getManufacturerSpecificData().get(76);
            String uuid = BeaconDataParser.toUuid(sensorData);
            L.d("Anti_FindNotifyInstance", "getDeviceName uuid:" + uuid);
            name = storage.getString(uuid, null);
        }

        return name;
    }

    /**
     * Volume is set before playback so the alarm starts at full level. The notification manager
     * and channel are set up only on the first alert.
     */
    private void showAntiLostAlert(Context context, String name) throws IOException {
        L.d("Anti_FindNotifyInstance", "showAntiLostAlert called.");
        setAlarmVolume(context);
        alarmPlay(context);
        if (null == notificationManager) {
            assembleNotification(context);
        }

        String msg = context.getString(AppResources3.StringIds.ty_fdq_call_phone, name);
        buildNotification(context, msg);
        showNotification();
    }

    /**
     * On the first call this creates the player, points it at the default alarm ringtone on the
     * alarm stream, prepares it synchronously and loops it. The stream type is set before prepare
     * so it applies. A prepare or data-source IOException propagates to handleScanResult. Later
     * calls only start the existing player.
     */
    private void alarmPlay(Context context) throws IOException {
        L.d("Anti_FindNotifyInstance", "alarmPlay called.");
        if (mediaPlayerRef == null || mediaPlayerRef.get() == null) {
            L.d("Anti_FindNotifyInstance", "mediaPlayer init.");
            mediaPlayerHolder = new MediaPlayer();
            mediaPlayerRef = new WeakReference<>(mediaPlayerHolder);
            MediaPlayer mediaPlayer = mediaPlayerRef.get();
            mediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
        }
        mediaPlayerRef.get().start();
    }

    /**
     * The channel id "tuya_common" must match the one buildNotification uses. Channels exist only
     * on API 26+, so older versions skip this step.
     */
    private void assembleNotification(Context context) {
        L.d("Anti_FindNotifyInstance", "assembleNotification called.");
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("tuya_common", TuyaSdk.getApplication().getString(AppResources3.StringIds.push_channel_common), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.WHITE);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Request code 1 with FLAG_UPDATE_CURRENT reuses and updates one pending intent across alerts.
     * The content and delete intents are the same close broadcast, so tapping and swiping away do
     * the same thing.
     */
    private void buildNotification(Context context, String msg) {
        Intent intent = new Intent(context, BeaconBroadCastReceiver.class);
        intent.setAction("antilost_find_close");
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new NotificationCompat.Builder(context, "tuya_common")
                .setAutoCancel(true)
                .setSmallIcon(AppResources3.DrawableIds.ic_launcher_48)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentText((CharSequence) msg)
                .setWhen(System.currentTimeMillis())
                .build();
    }

    /**
     * The fixed id 12001 replaces any earlier alert notification instead of adding another.
     */
    private void showNotification() {
        L.d("Anti_FindNotifyInstance", "showNotification called.");
        notificationManager.notify(12001, notification);
    }

    /**
     * Does nothing if no player has been created yet.
     */
    private void alarmPause() {
        L.d("Anti_FindNotifyInstance", "alarmPause called.");
        if (mediaPlayerRef != null && mediaPlayerRef.get() != null) {
            L.d("Anti_FindNotifyInstance", "mediaPlayer lived.");
            mediaPlayerRef.get().pause();
        }
    }

}
