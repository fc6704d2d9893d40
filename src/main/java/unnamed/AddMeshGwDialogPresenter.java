/*
 * Runs the dialog flow for adding a mesh gateway: an event carrying Wi-Fi credentials (code 1004)
 * is stored, a mesh is made available, and the bind dialog fragment is opened with the
 * credentials, mesh code and search devices. When the home has no mesh, a loading dialog is shown
 * and the scanner is asked to create one; message 17 then supplies the mesh and starts
 * configuration, while 18 reports the error. Events 1001 and 1002 end the flow through
 * finishWithResult, which returns the device id and the launching intent's config id. The
 * presenter stays on the event bus from construction until onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.config.mesh.fragment.MeshGwBindDeviceDialogFragment;
import com.tuya.smart.config.mesh.view.IAddMeshGwDeviceDialogView;
import com.tuya.smart.deviceconfig.auto.fragment.ScanConfigWifiChooseFragment;
import com.tuya.smart.deviceconfig.base.bean.MeshUiBean;
import com.tuya.smart.deviceconfig.base.eventbus.event.DevConfigChangeFragmentEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AddMeshGwDialogPresenter extends BasePresenter implements DevConfigChangeFragmentEvent {
    private MeshScanner scanner;
    private BlueMeshBean meshBean;
    private Activity activity;
    private IAddMeshGwDeviceDialogView view;
    private ArrayList<SearchDeviceBean> searchDevices;

    /**
     * Set only by a 1004 event; startConfig reads them, so they are null if configuration starts
     * before any such event.
     */
    private String wifiSsid;
    private String wifiPassword;
    private String wifiToken;

    public AddMeshGwDialogPresenter(Activity activity, IAddMeshGwDeviceDialogView view, ArrayList<SearchDeviceBean> searchDevices) {
        this.activity = activity;
        this.view = view;
        this.searchDevices = searchDevices;
        scanner = new MeshScanner(activity, mHandler, this.searchDevices);
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.d("AddMeshGwDialogPresenter", "msg what:" + msg.what);
        switch (msg.what) {
            case 17:
                // The loading dialog from fetchMeshCode is dismissed for both success and failure.
                LoadingDialog.dismiss();
                Result<BlueMeshBean> resultbean = (Result<BlueMeshBean>) msg.obj;
                if (resultbean != null) {
                    meshBean = resultbean.obj;
                    startConfig(ActivatorModelEnum.TY_EZ);
                }
                break;
            case 18:
                LoadingDialog.dismiss();
                Result<String> resultstr = (Result<String>) msg.obj;
                if (null != resultstr) {
                    ToastUtils3.showMessage(activity, resultstr.errorCode + "  " + resultstr.getError());
                }
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void onEventMainThread(CodeEvent event) {
        L.e("AddMeshGwDialogPresenter", "DevConfigSwitchFragmentEventModel:" + event.getCode());
        switch (event.getCode()) {
            case 1004: {
                wifiSsid = event.getExtras().getString("extra_key_ssid");
                wifiPassword = event.getExtras().getString("extra_key_pwd");
                wifiToken = event.getExtras().getString("extra_key_token");
                // A non-empty code means a mesh already exists and configuration starts now; an
                // empty one either waits for mesh creation to report back as message 17 or ends
                // here when the home is missing.
                if(!TextUtils.isEmpty(fetchMeshCode())) startConfig(ActivatorModelEnum.TY_EZ);
            }
            break;
            case 1001: {
                L.d("AddMeshGwDialogPresenter", "SWITCH_TO_EZ_DEV_ADD_SUCCESS");
                ArrayList<MeshUiBean> devices = event.getExtras().getParcelableArrayList("INTENT_CONFIG_ADD_DEVICE");
                // An empty or missing device list produces no result at all.
                if (null != devices && !devices.isEmpty()) finishWithResult(true, devices.get(0).getDeviceId());

            }
            break;
            case 1002: {
                L.d("AddMeshGwDialogPresenter", "SWITCH_TO_EZ_DEV_FAILURE");
                finishWithResult(false,"");
            }
            break;
            default:
                break;
        }
    }

    public void finishWithResult(boolean success,String deviceId) {
        Intent intent = new Intent();
        intent.putExtra("devId",deviceId);
        // The config id is copied from the intent that started the activity so the caller can
        // match the answer.
        intent.putExtra("config_id",activity.getIntent().getStringExtra("config_id"));
        view.finishWithResult(intent, success);
    }

    protected void startConfig(ActivatorModelEnum ml) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_CONFIG_DEV_SSID", wifiSsid);
        bundle.putString("INTENT_CONFIG_DEV_PASSWORD", wifiPassword);
        bundle.putString("INTENT_CONFIG_DEV_TOKEN", wifiToken);
        // meshBean must already be set, since getMeshCodeOf reads its code directly.
        bundle.putString("INTENT_CONFIG_MESH_NAME", getMeshCodeOf(meshBean));
        bundle.putParcelableArrayList("INTENT_CONFIG_FOUND_DEVICE", searchDevices);
        switch (ml) {
            case TY_EZ:
                showBindFragment(bundle);
                break;
            default:
                break;
        }
    }

    private void showBindFragment(Bundle bundle) {
        showFragment(new MeshGwBindDeviceDialogFragment(), bundle);
    }


    private void showFragment(BaseFragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        view.showPage(fragment);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        scanner.onDestroy();
    }

    public void showWifiChooser() {
        // The mesh client is stopped before the Wi-Fi chooser page is shown.
        TuyaHomeSdk.getTuyaBlueMeshClient().stopClient();
        ScanConfigWifiChooseFragment fragment = new ScanConfigWifiChooseFragment();
        Bundle note = new Bundle();
        fragment.setArguments(note);
        view.showPage(fragment);
    }

    public String getMeshCodeOf(BlueMeshBean bean) {
        // The bean must be non-null; its code is logged and returned unchanged.
        L.d("AddMeshGwDialogPresenter", "code:" + bean.getCode());
        return bean.getCode();
    }

    private String generateMeshName() {
        return "tymesh" + System.currentTimeMillis() / 1000;
    }

    public String fetchMeshCode() {
        // Same lookup as the device presenter's fetchMeshCode, but a loading dialog is shown while
        // the mesh is created.
        ITuyaHome tuyaHome = TuyaHomeSdk.newHomeInstance(DeviceConfigManager3.getInstance().getCurrentHomeId());
        if (tuyaHome.getHomeBean() == null) {
            ToastUtils3.showToast(activity, "home is not exist");
            return "";
        }
        List<BlueMeshBean> blueMeshBeans = tuyaHome.getHomeBean().getMeshList();
        if (blueMeshBeans == null || blueMeshBeans.isEmpty()) {
            LoadingDialog.show(activity, activity.getString(R.string.loading));
            scanner.createMesh(generateMeshName());
            return "";
        }
        meshBean = blueMeshBeans.get(0);
        return meshBean.getCode();
    }
}
