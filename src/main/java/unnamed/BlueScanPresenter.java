/*
 * Checks what a Bluetooth scan needs, then runs two timers on the main looper. checkAndScan asks
 * for the first missing prerequisite and stops, so the page must call it again once it has the
 * answer. startScan posts the card and timeout runnables once per scan, and resetScan, finishScan
 * or onDestroy remove them. The scanning flag is the only state: start, then reset or finish, then
 * start again gives a fresh pair of timers each time.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.activator.bluescan.ui.viewcallback.IScanDeviceView;

/**
 * The scan page's checks and times (BaseBlueScanActivity): fine location granted (asked with
 * request 222), Bluetooth on (asked with request 1234), then the scan starts; the card offering to
 * add by hand shows after a while, and the page hears of the timeout when the scan time passes
 * without finishScan.
 */
public class BlueScanPresenter {
    /**
     * The card appears 10,000 ms after the scan starts, well before the 60,000 ms timeout, so a
     * slow scan shows the manual-add offer first.
     */
    private static final long NO_DEVICE_CARD_DELAY = 10 * 1000L;
    private static final long SCAN_TIME = 60 * 1000L;

    private final Activity activity;
    private final IScanDeviceView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from startScan until resetScan or the timeout runs. While it is true, a second
     * startScan posts no second pair of timers.
     */
    private boolean scanning;

    private final Runnable noDeviceCard = new Runnable() {
        @Override
        public void run() {
            view.showNoDeviceCard();
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            // The timeout clears the flag and drops a pending card, so the page never sees the
            // card after it was told the scan timed out.
            scanning = false;
            handler.removeCallbacks(noDeviceCard);
            view.onScanTimeout();
        }
    };

    public BlueScanPresenter(Activity activity, IScanDeviceView view) {
        this.activity = activity;
        this.view = view;
    }

    /** Asks for what is missing (the answer comes back to the page), else starts the scan. */
    public void checkAndScan() {
        // A false answer from PermissionUtils ends the call here, and the scan waits for the page
        // to call checkAndScan again.
        if (!PermissionUtils.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 222, activity)) {
            return;
        }
        if (!BluetoothHelper.isBluetoothEnabled()) {
            // The enable request is answered in the page's activity result under 1234, so nothing
            // starts until that result comes back.
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1234);
            return;
        }
        startScan();
    }

    /** Starts the scan and its times; a scan already running goes on. */
    public void startScan() {
        // Only the flag guards this path; the Bluetooth and permission checks are not repeated, so
        // callers that come here directly must have done them.
        if (scanning) {
            return;
        }
        scanning = true;
        handler.postDelayed(noDeviceCard, NO_DEVICE_CARD_DELAY);
        handler.postDelayed(timeout, SCAN_TIME);
        view.onScanStart();
    }

    /** Forgets the running scan's times, so the next startScan starts afresh. */
    public void resetScan() {
        // Both runnables are removed even if they already ran; removing a runnable that is not
        // queued does nothing.
        scanning = false;
        handler.removeCallbacks(noDeviceCard);
        handler.removeCallbacks(timeout);
    }

    /** Ends the waiting: no card and no timeout follow. */
    public void finishScan() {
        // resetScan runs first, so a late card or timeout cannot reach the view after
        // onScanFinished.
        resetScan();
        view.onScanFinished();
    }

    public void onDestroy() {
        // Removes the pending runnables so none of them touches the view after the page is gone.
        resetScan();
    }
}
