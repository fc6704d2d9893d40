/*
 * Specializes the mesh add-device presenter for SIG mesh. It installs a MeshDeviceScanner, takes
 * the home's first SIG mesh as the active mesh, and scans against that mesh. Sub-devices are
 * renamed through a mesh device instance that is created lazily from the mesh id. fetchMeshCode
 * must find a mesh, which sets blueMeshBean, before restartScan will scan. When the home has no
 * SIG mesh, it asks the scanner to create one and returns an empty code.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.config.mesh.view.IAddMeshDeviceView;
import com.tuya.smart.deviceconfig.base.bean.MeshUiBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

public class AddMeshDevicePresenter2 extends AddMeshDevicePresenter{

    public AddMeshDevicePresenter2(Context context, IAddMeshDeviceView view,
                                   ArrayList<SearchDeviceBean> searchDeviceBeanList,int otaType) {
        super(context, view, searchDeviceBeanList,otaType);
    }

    @Override
    protected void createScanner(ArrayList<SearchDeviceBean> searchDeviceBeanList) {
        // The scanner is built on the presenter's handler, so scan results come back through it;
        // fetchMeshCode and restartScan both use it.
        scanner = new MeshDeviceScanner(context, mHandler, searchDeviceBeanList);
    }
    @Override
    public String fetchMeshCode() {
        ITuyaHome tuyaHome = TuyaHomeSdk.newHomeInstance( DeviceConfigManager3.getInstance().getCurrentHomeId());
        // A missing home bean ends the lookup with a toast and an empty code, and blueMeshBean is
        // left unchanged.
        if (tuyaHome.getHomeBean() == null) {
            ToastUtils3.showToast(context, "home is not exist");
            return "";
        } else {
            List<SigMeshBean> localMeshList = tuyaHome.getHomeBean().getSigMeshList();
            if (localMeshList != null && !localMeshList.isEmpty()) {
                // Caching the first mesh here is what lets restartScan and renameDeviceOnMesh go
                // ahead later.
                blueMeshBean = localMeshList.get(0);
                return blueMeshBean.getCode();
            } else {
                // With no mesh, creation is handed to the scanner and the caller gets an empty
                // code rather than waiting for the new mesh.
                scanner.createMesh(generateMeshName());
                return "";
            }
        }
    }
    @Override
    public void restartScan() {
        // The list is cleared first, so the view shows an empty list with the add-device prompt
        // even when no mesh is known and no scan starts.
        view.showDevices(new ArrayList<>(), context.getString(MeshConfigR.string.ty_mesh_ble_add_device));
        if (blueMeshBean != null){
            scanner.startScan(blueMeshBean);
        }
    }

    @Override
    protected void renameDeviceOnMesh(final MeshUiBean meshUiBean, final String newName) {
        // The mesh device instance is created once and reused; without a mesh bean, the rename is
        // only logged and dropped.
        if (blueMeshDevice == null && blueMeshBean != null){
            blueMeshDevice = TuyaHomeSdk.newSigMeshDeviceInstance(blueMeshBean.getMeshId());
        }else if (blueMeshBean == null){
            L.e("AddMeshDevicePresenter", "renameTitle fail mBlueMeshBean is null");
            return;
        }
        blueMeshDevice.renameMeshSubDev(meshUiBean.getDeviceId(), newName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtils3.showTip(context, context.getString(MeshConfigR.string.fail) + " " + error);
            }

            @Override
            public void onSuccess() {
                ToastUtils3.showTip(context, context.getString(MeshConfigR.string.success));
                // The bean's name changes only after the mesh confirms success, so a failed rename
                // leaves the displayed name as it was.
                meshUiBean.setDeviceName(newName);
                view.showDevices(null, "");

            }
        });
    }
}
