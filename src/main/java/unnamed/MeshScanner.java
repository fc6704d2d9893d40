/*
 * Adds already-found Bluetooth mesh devices to the current home's mesh and reports every outcome
 * as a message on the given handler. createMesh asks the cloud for a new mesh and answers through
 * MeshCallback. startScan then builds an activator over the found list for a mesh and starts it,
 * and ActivatorListener counts each device as added or failed and keeps the added beans. stopScan
 * stops the activator and drops it, so a later startScan begins with none; onDestroy and a network
 * failure both run it.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

/**
 * Adds the found mesh devices into the home's mesh for the add-mesh presenters, and makes the
 * mesh when the home has none. Answers on the presenter's handler: 17 mesh made (Result of the
 * mesh), 18 not made (code, message), 19 a device added (Result "devId|mac"), 20 a device failed,
 * 22 all done, 23 the network failed.
 */
public class MeshScanner {
    protected final Context context;
    protected final SafeHandler handler;
    private final ArrayList<SearchDeviceBean> foundDevices;
    private final ArrayList<DeviceBean> addedDevices = new ArrayList<>();
    private int processedCount;
    protected ITuyaBlueMeshActivator activator;

    /**
     * A null list becomes an empty one, so getFoundDevices and the activator builder never receive
     * null.
     */
    public MeshScanner(Context context, SafeHandler handler, ArrayList<SearchDeviceBean> foundDevices) {
        this.context = context;
        this.handler = handler;
        this.foundDevices = foundDevices == null ? new ArrayList<SearchDeviceBean>() : foundDevices;
    }

    /**
     * Read on every call, so a home switched later is used by the next create or activation.
     */
    protected long homeId() {
        return DeviceConfigManager3.getInstance().getCurrentHomeId();
    }

    public void createMesh(String name) {
        TuyaHomeSdk.newHomeInstance(homeId()).createBlueMesh(name, new MeshCallback<BlueMeshBean>());
    }

    /** Hands the mesh made (17) or why not (18) to the presenter. */
    protected class MeshCallback<T extends BlueMeshBean> implements ITuyaResultCallback<T> {
        @Override
        public void onSuccess(T result) {
            handler.sendMessage(handler.obtainMessage(17, new Result<BlueMeshBean>(result)));
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            handler.sendMessage(handler.obtainMessage(18, new Result<String>(errorCode, errorMsg)));
        }
    }

    /** Adds every found device into the mesh, one answer per device, then 22. */
    public void startScan(BlueMeshBean mesh) {
        // Any activator still running is stopped first, so two runs never report into the same
        // counters at once.
        stopScan();
        // The counters are reset for each run: after a second startScan, getProcessedCount and
        // getAddedDevices describe only that run.
        processedCount = 0;
        addedDevices.clear();
        activator = newActivator(mesh);
        activator.startActivator();
    }

    protected ITuyaBlueMeshActivator newActivator(BlueMeshBean mesh) {
        return TuyaHomeSdk.getTuyaBlueMeshConfig().newActivator(new TuyaBlueMeshActivatorBuilder()
                .setSearchDeviceBeans(foundDevices).setVersion("1.0").setBlueMeshBean(mesh).setHomeId(homeId())
                .setTuyaBlueMeshActivatorListener(new ActivatorListener()));
    }

    protected class ActivatorListener implements ITuyaBlueMeshActivatorListener {
        @Override
        public void onSuccess(String mac, DeviceBean deviceBean) {
            // Every device that got an answer counts, whether added or failed; with 3 found, 2
            // added and 1 failed, the count reaches 3.
            processedCount++;
            addedDevices.add(deviceBean);
            // The obj joins the device id and the mac with a bar, e.g. id "a1" and mac "m2" give
            // "a1|m2".
            handler.sendMessage(handler.obtainMessage(19, new Result<String>(deviceBean.getDevId() + "|" + mac)));
        }

        @Override
        public void onError(String mac, String errorCode, String errorMsg) {
            // "103": the network failed, the whole adding stops
            if ("103".equals(errorCode)) {
                // The activator is stopped and dropped before 23 goes out, and this device is not
                // added to processedCount.
                stopScan();
                handler.sendEmptyMessage(23);
                return;
            }
            processedCount++;
            handler.sendEmptyMessage(20);
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(22);
        }
    }

    public void stopScan() {
        if (activator != null) {
            // Nulling the activator after stopping it makes repeat calls do nothing, so onDestroy
            // after an earlier stop has no further effect.
            activator.stopActivator();
            activator = null;
        }
    }

    public ArrayList<DeviceBean> getAddedDevices() {
        return addedDevices;
    }

    public ArrayList<SearchDeviceBean> getFoundDevices() {
        return foundDevices;
    }

    /** The found devices added or failed so far. */
    public int getProcessedCount() {
        return processedCount;
    }

    /** The mesh's name for the pairing pages: its code; "" without a mesh. */
    public String getMeshName(BlueMeshBean mesh) {
        return mesh == null ? "" : mesh.getCode();
    }

    public void onDestroy() {
        stopScan();
    }
}
