/*
 * Process-wide singleton that collects Bluetooth discovery results for up to 120 seconds per scan.
 * startScan clears earlier results and scans only when BLE is supported, Bluetooth is on and fine
 * location permission is granted. The callback appends each new uuid once, and stopScan ends an
 * active scan using the same callback object.
 */
package unnamed;

import com.tuya.smart.activator.bluescan.api.OnScanCallback;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleScanner {
    /**
     * 120000 ms, which is two minutes.
     */
    private static final Long SCAN_TIMEOUT = 120000L;
    private boolean scanning;
    private OnScanCallback callback = new OnScanCallback() {
        @Override
        public void onDeviceFound(TyDiscoverDeviceData data) {
            // seenIds removes duplicates by uuid, so repeated reports of a device add it only
            // once.
            if (!seenIds.containsKey(data.getUuid())) {
                seenIds.put(data.getUuid(), data.getUuid());
                devices.add(data);
            }

        }
    };
    private Map<String, String> seenIds = new HashMap<>();
    private List<TyDiscoverDeviceData> devices = new ArrayList<>();

    private BleScanner() {
    }

    public static BleScanner getInstance() {
        return BleScanner.ScannerHolder.INSTANCE;
    }

    /**
     * Returns the live list, not a copy; the next scan clears and refills it.
     */
    public List<TyDiscoverDeviceData> getDevices() {
        return this.devices;
    }

    public boolean hasDevices() {
        return !this.devices.isEmpty();
    }

    public void startScan() {
        // Results are cleared even when the checks below fail, so a refused scan leaves an empty
        // list.
        this.clearResults();
        if (ActivatorStore.isBleSupported() && BluetoothStatus.isEnabled() && PermissionUtils.isPermissionGranted("android.permission.ACCESS_FINE_LOCATION", TuyaSdk.getApplication())) {
            this.scanning = true;
            BlueScanManager2.getInstance().startSingleScan(SCAN_TIMEOUT, this.callback);
        }

    }

    public void stopScan() {
        // The flag keeps stopScan from calling the scan manager when no scan was started.
        if (this.scanning) {
            this.scanning = false;
            BlueScanManager2.getInstance().stopScan(this.callback);
        }

    }

    private synchronized void clearResults() {
        this.seenIds.clear();
        this.devices.clear();
    }

    static class ScannerHolder {
        private static final BleScanner INSTANCE = new BleScanner();

        ScannerHolder() {
        }
    }
}
