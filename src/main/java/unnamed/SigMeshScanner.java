/*
 * Extends MeshDeviceScanner with one action. addSigMeshDevice calls stopScan(), wraps the picked
 * device in a one-item list, and starts a SIG mesh activator for that device in the given mesh.
 * The activator is kept in the inherited activator field and reports through a new
 * ActivatorListener. The six-argument constructor passes only its first three arguments to the
 * superclass and stores nothing else.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;

/**
 * The SIG mesh scanner of the add-mesh-device dialog: makes the home's SIG mesh and adds one picked
 * device at a time into it (answers on the presenter's handler as MeshScanner's). The second form
 * is given the home's devices and the uuids/macs asked for; adding only the picked device needs
 * none of them.
 */
public class SigMeshScanner extends MeshDeviceScanner {

    public SigMeshScanner(Context context, SafeHandler handler, ArrayList<SearchDeviceBean> foundDevices) {
        super(context, handler, foundDevices);
    }

    public SigMeshScanner(Context context, SafeHandler handler, ArrayList<SearchDeviceBean> foundDevices,
                          ArrayList<DeviceBean> homeDevices, ArrayList<String> uuids, ArrayList<String> macs) {
        super(context, handler, foundDevices);
    }

    /** Provisions the one device into the SIG mesh. */
    public void addSigMeshDevice(SigMeshSearchDeviceBean device, SigMeshBean mesh) {
        stopScan();
        ArrayList<SearchDeviceBean> one = new ArrayList<>();
        one.add(device);
        // Replaces whatever activator the field held before. The builder gets the single device,
        // the mesh and a fresh ActivatorListener.
        activator = TuyaHomeSdk.getTuyaBlueMeshConfig().newSigActivator(new TuyaSigMeshActivatorBuilder()
                .setSearchDeviceBeans(one).setSigMeshBean(mesh).setTuyaBlueMeshActivatorListener(new ActivatorListener()));
        activator.startActivator();
    }
}
