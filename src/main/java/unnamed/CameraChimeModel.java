/*
 * Holds the chime mode and ring time read through the device manager (mqttManager, inherited from
 * CameraPanelModel4). It reads them at construction, on reset and on each chime report. The
 * setters only send to the device; the held values change when the device reports back through
 * onEventMainThread, which reads again and tells the page through mHandler. The ring-time bounds
 * are read from the point's schema on every call.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.ipc.old.panelmore.model.ICameraChimeModel;

/**
 * Model for the old chime page of a doorbell: the chime's kind (chime_settings) and how long a
 * digital chime rings (chime_time). A ring time report posts 101, a kind report 103 with arg 0 on
 * success and 1 on failure.
 */
public class CameraChimeModel extends CameraPanelModel4 implements ICameraChimeModel {
    /**
     * Stays NONE when the device's value matches no Stabilization dpValue, including when the
     * point is missing.
     */
    private Stabilization chimeMode = Stabilization.NONE;
    /**
     * 0 both when chime_time is missing and when its value is not numeric, because toInt gives 0
     * for both.
     */
    private int ringTime;

    public CameraChimeModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        // Runs after the base class is set up, since it reads through mqttManager.
        readChimeSettings();
    }

    @Override
    public void readChimeSettings() {
        chimeMode = Stabilization.NONE;
        // Reset first, so a value that matches no mode clears an earlier match instead of keeping
        // it.
        Object value = mqttManager.getChimeSettings();
        for (Stabilization mode : Stabilization.values()) {
            // Each mode is compared with the value's string form, so a null value is compared as
            // "null". The loop does not break, so if two modes shared a dpValue the last one would
            // win.
            if (mode.getDpValue().equals(String.valueOf(value))) {
                chimeMode = mode;
            }
        }
        // e.g. a reported 30 or "30" gives 30, and "abc" or a missing point gives 0.
        ringTime = CameraDeviceManager.toInt(mqttManager.getChimeTime());
    }

    @Override
    public Stabilization getChimeMode() {
        return chimeMode;
    }

    @Override
    public boolean isRingTimeSupported() {
        return mqttManager.isChimeTimeSupported();
    }

    @Override
    public int getRingTime() {
        return ringTime;
    }

    @Override
    public int getRingTimeMin() {
        // A missing point or a missing min in its property comes back as null, which toInt turns
        // into 0; the max works the same way.
        return CameraDeviceManager.toInt(mqttManager.getChimeTimeMin());
    }

    @Override
    public int getRingTimeMax() {
        return CameraDeviceManager.toInt(mqttManager.getChimeTimeMax());
    }

    @Override
    public void setRingTime(int time) {
        // Only sends: ringTime changes once the device's CHIME_TIME_SIGNAL report arrives and
        // readChimeSettings runs.
        mqttManager.setChimeTime(time);
    }

    /** Drops what the page shows for the device's own values. */
    @Override
    public void resetChime() {
        readChimeSettings();
        // 101 is the same message a ring-time report posts, so the page redraws the same way in
        // both cases.
        mHandler.sendEmptyMessage(101);
    }

    @Override
    public void setChimeMode(Stabilization mode) {
        // The mode is not stored here; getChimeMode keeps the old value until the CHIME_SIGNAL
        // report comes in.
        mqttManager.setChimeSettings(mode);
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        // The base class handles the event first; only the two chime types are handled here, and
        // any other type ends after super.
        if (event.getType() == CameraEvent.EventType.CHIME_TIME_SIGNAL) {
            readChimeSettings();
            mHandler.sendEmptyMessage(101);
        } else if (event.getType() == CameraEvent.EventType.CHIME_SIGNAL) {
            readChimeSettings();
            // The mode is read again before the message is posted, so the page reads the new
            // value. Result code 1 becomes arg 0 and any other code becomes arg 1.
            mHandler.sendMessage(MessageFactory.createMessageWithArg(103, event.getResultCode() == 1 ? 0 : 1));
        }
    }
}
