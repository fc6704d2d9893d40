/*
 * Fills in the SIG mesh parts of MeshScanner: creating the home's SIG mesh, and building the
 * activator that provisions the scanned devices into it. Results come back through the base
 * class's MeshCallback and ActivatorListener.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaSigMeshActivatorBuilder;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;

/** MeshScanner for Bluetooth SIG mesh: the home's SIG mesh, and its provisioning of the found devices. */
public class MeshDeviceScanner extends MeshScanner {

    public MeshDeviceScanner(Context context, SafeHandler handler, ArrayList<SearchDeviceBean> foundDevices) {
        super(context, handler, foundDevices);
    }

    /** A home has one SIG mesh, which takes no name. */
    @Override
    public void createMesh(String name) {
        // The name argument is ignored, and the mesh is created for the home the base class
        // reports through homeId().
        TuyaHomeSdk.newHomeInstance(homeId()).createSigMesh(new MeshCallback<SigMeshBean>());
    }

    @Override
    protected ITuyaBlueMeshActivator newActivator(BlueMeshBean mesh) {
        // The cast requires a SigMeshBean; any other BlueMeshBean passed in throws
        // ClassCastException.
        return TuyaHomeSdk.getTuyaBlueMeshConfig().newSigActivator(new TuyaSigMeshActivatorBuilder()
                .setSearchDeviceBeans(getFoundDevices()).setSigMeshBean((SigMeshBean) mesh)
                .setTuyaBlueMeshActivatorListener(new ActivatorListener()));
    }
}
