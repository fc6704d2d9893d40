/*
 * Adapts the mesh add flow to SIG mesh: scan records of the found devices are parsed into
 * structured records, scanning goes through SigMeshScanner, and the home's SIG mesh list supplies
 * the mesh. addDevice decodes one device from JSON, makes sure a SIG mesh is known, then hands the
 * device to the scanner and marks its row as being added.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.config.mesh.adapter.MeshNewAddDeviceAdapter;
import com.tuya.smart.config.mesh.bean.MeshAddDeviceBean;
import com.tuya.smart.config.mesh.view.IAddMeshDeviceDialogView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

public class AddSigMeshDevicePresenter extends BaseMeshAddPresenter {
    public AddSigMeshDevicePresenter(Activity context, IAddMeshDeviceDialogView view, ArrayList<SearchDeviceBean> searchDevices) {
        super(context, view, searchDevices);
    }

    @Override
    protected void createScanner(ArrayList<SearchDeviceBean> devinfos) {
        // Records are parsed before the scanner is built, so it receives beans that already carry
        // them.
        parseScanRecords(devinfos);
        scanner = new SigMeshScanner(context,mHandler,devinfos);
    }
    public AddSigMeshDevicePresenter(Activity context, IAddMeshDeviceDialogView view, ArrayList<SearchDeviceBean> searchDevices,ArrayList<DeviceBean> beans,ArrayList<String> uuid, ArrayList<String> mac ) {
            super(context, view, searchDevices,beans,uuid,mac);
        }

    @Override
    protected void createScanner(ArrayList<SearchDeviceBean> devinfos,ArrayList<DeviceBean> beans,ArrayList<String> uuid, ArrayList<String> mac ) {
        // This variant also hands the scanner the given device beans, uuid list and mac list.
        scanner = new SigMeshScanner(context,mHandler,devinfos,beans,uuid,mac);
    }

    /**
     * Every element must be a SigMeshSearchDeviceBean, otherwise the cast throws
     * ClassCastException.
     */
    public void parseScanRecords(ArrayList<SearchDeviceBean> devinfos) {
        for (SearchDeviceBean deviceBean : devinfos) {
            ScanRecord scanRecord = ScanRecord.parseFromBytes(deviceBean.getScanRecord());
            ((SigMeshSearchDeviceBean) deviceBean).setScanRecordBean(scanRecord);
        }
    }

    @Override
    public String fetchMeshCode() {
        ITuyaHome tuyaHome = TuyaHomeSdk.newHomeInstance(DeviceConfigManager3.getInstance().getCurrentHomeId());
        if (tuyaHome.getHomeBean() == null) {
            ToastUtils3.showToast(context, "home is not exist");
            return "";
        }
        List<SigMeshBean> sigMeshBeans = tuyaHome.getHomeBean().getSigMeshList();
        if (sigMeshBeans == null || sigMeshBeans.isEmpty()) {
            scanner.createMesh(generateMeshName());
            return "";
        }
        sigMeshBean = sigMeshBeans.get(0);
        return sigMeshBean.getCode();
    }

    @Override
    public void addDevice(MeshAddDeviceBean data) {
        meshCode = sourceCode;
        // The row's data is a JSON SigMeshSearchDeviceBean whose raw scan record bytes are parsed
        // into a record before use.
        SigMeshSearchDeviceBean bean = JSONObject.parseObject(data.getData(), SigMeshSearchDeviceBean.class);
        ScanRecord scanRecord = ScanRecord.parseFromBytes(bean.getScanRecord());
        bean.setScanRecordBean(scanRecord);
        fetchMeshCode();
        // Without a SIG mesh nothing is added, the row keeps its status and the list is not
        // refreshed.
        if (sigMeshBean != null) {
            meshCode = sourceCode;
            view.showAdding(true);
            scanner.addSigMeshDevice(bean,sigMeshBean);
            data.setStatus(MeshNewAddDeviceAdapter.d_3);
            updateDeviceList();
        }
    }
}
