/*
 * Presenter that keeps an activity's screen on when asked, can listen for battery broadcasts, and
 * keeps the latest battery state event from the SDK event bus. It registers on the event bus in
 * its constructor. onDestroy must be called to unregister the battery receiver, clear the
 * keep-screen flag and leave the bus.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.rnplugin.tyrctpublicmanager.receiver.BatteryReceiver;
import com.tuyasmart.stencil.event.BatteryChangedEvent;

public class KeepScreenPresenter extends BasePresenter implements BatteryChangedEvent {

    protected final Activity activity;
    private BatteryReceiver batteryReceiver;
    /**
     * Starts as an empty event and is replaced by each event the bus delivers to onEvent.
     */
    private BatteryStateEvent state;

    public KeepScreenPresenter(Activity activity) {
        this.activity = activity;
        state = new BatteryStateEvent();
        TuyaSmartSdk.getEventBus().register(this);
    }

    public void registerReceiver(String state) {
        // Only the "receiver_battery" key does anything, and the null check stops a second call
        // from registering another receiver.
        if (TextUtils.equals(state, "receiver_battery") && batteryReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            batteryReceiver = new BatteryReceiver();
            // The receiver is registered on this activity, so it has to be unregistered from the
            // same activity before the activity goes away.
            activity.registerReceiver(batteryReceiver, intentFilter);
        }
    }

    public synchronized void unregisterReceiver(String state) {
        if (TextUtils.equals(state, "receiver_battery") && batteryReceiver != null) {
            activity.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    public BatteryStateEvent getState() {
        return state;
    }

    public void setKeepScreenOn(boolean on) {
        if (on) {
            addKeepScreenOn();
        } else {
            clearKeepScreenOn();
        }
    }

    private synchronized void addKeepScreenOn() {
        if (activity != null) {
            // Window flags must be changed on the UI thread, so the change is posted there. The
            // synchronized method only guards the posting, not the flag update itself.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        }
    }

    private synchronized void clearKeepScreenOn() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver("receiver_battery");
        // Clears the flag on teardown so the window does not stay awake after the presenter is
        // gone.
        clearKeepScreenOn();

        TuyaSmartSdk.getEventBus().unregister(this);
    }

    /**
     * Called by the event bus; the field keeps only the newest state for getState.
     */
    @Override
    public void onEvent(BatteryStateEvent batteryStateEvent) {
        state = batteryStateEvent;
    }
}
