/*
 * Wraps the TyBlueScanService from ServiceManager as a single shared instance and turns each scan
 * call into a list of ScanType values. It offers a timed scan of single devices, an open-ended
 * scan of single, SIG mesh and mesh devices, and a timed scan of those same three. Results reach
 * the caller's OnScanCallback, and stopScan takes that same callback.
 */
package unnamed;

import com.tuya.smart.activator.bluescan.api.OnScanCallback;
import com.tuya.smart.activator.bluescan.api.TyBlueScanService;
import com.tuya.smart.android.ble.api.ScanType;

import java.util.ArrayList;
import java.util.List;

public class BlueScanManager2 {

    /**
     * volatile makes double-checked locking work: other threads see either null or a fully built
     * instance.
     */
    private volatile static BlueScanManager2 mInstance;

    private TyBlueScanService scanService;

    private BlueScanManager2() {
        // The service is looked up once, on the first getInstance call.
        scanService=(TyBlueScanService) ServiceManager.getInstance().getService(TyBlueScanService.class.getName());
    }

    public static BlueScanManager2 getInstance() {
        if (mInstance == null) {
            synchronized (BlueScanManager2.class) {
                if (mInstance == null) {
                    mInstance = new BlueScanManager2();
                }
            }
        }
        return mInstance;
    }

    public void startSingleScan(long scanTime, OnScanCallback onScanCallback) {
        List<ScanType> scanTypeList = new ArrayList<>();
        scanTypeList.add(ScanType.SINGLE);
        // Timed scan of single devices only; scanTime is passed straight to the service.
        scanService.startTimedScan(scanTypeList,scanTime,onScanCallback);
    }

    public void startScan(OnScanCallback onScanCallback) {
        List<ScanType> scanTypeList = new ArrayList<>();
        scanTypeList.add(ScanType.SINGLE);
        scanTypeList.add(ScanType.SIG_MESH);
        scanTypeList.add(ScanType.MESH);
        // Untimed, so it runs until stopScan is called with this callback.
        scanService.startScan(scanTypeList,onScanCallback);
    }

    public void startMeshScan(long scanTime, OnScanCallback onScanCallback) {
        List<ScanType> scanTypeList = new ArrayList<>();
        scanTypeList.add(ScanType.SINGLE);
        scanTypeList.add(ScanType.SIG_MESH);
        scanTypeList.add(ScanType.MESH);
        scanService.startTimedScan(scanTypeList,scanTime,onScanCallback);
    }
    public void stopScan(OnScanCallback onScanCallback) {
        scanService.stopScan(onScanCallback);
    }
}
