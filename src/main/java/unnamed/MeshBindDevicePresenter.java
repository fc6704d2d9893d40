/*
 * Runs Wi-Fi gateway activation for Bluetooth mesh devices found earlier. The found-device list
 * and mesh name come from the fragment arguments, and the home's first Bluetooth mesh is the
 * target. Activation starts from cancel(), after the base cancel, and each reported sub-device is
 * wrapped into a MeshUiBean. When the activator finishes with no devices, failure code 1002 is
 * posted. Otherwise the first added device is reported and, 2.5 s later, the collected beans are
 * posted with code 1001. onDestroy stops the activator if one was created.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.deviceconfig.base.bean.MeshUiBean;
import com.tuya.smart.deviceconfig.base.contract.IBindDeviceView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MeshBindDevicePresenter extends BaseBindPresenter {

    private ITuyaBlueMeshActivator activator;
    /**
     * Collects devices across onSuccess calls; onFinish reads it, and so does the delayed post in
     * onDeviceAdded.
     */
    private ArrayList<MeshUiBean> meshUiBeans = new ArrayList<>();


    private ArrayList<SearchDeviceBean> searchDeviceBeans;
    private String meshName;

    public MeshBindDevicePresenter(Activity activity, Fragment fragment, IBindDeviceView view) {
        super(activity,fragment,view);
        // The fragment must carry arguments with these keys; cancel reads the found list's size,
        // so the list must not be null.
        searchDeviceBeans = fragment.getArguments().getParcelableArrayList("INTENT_CONFIG_FOUND_DEVICE");
        meshName = fragment.getArguments().getString("INTENT_CONFIG_MESH_NAME");
    }




    @Override
    public void cancel() {
        super.cancel();
        L.e("MeshBindDevicePresenter jdoe", "startConfig:" + ssid + "-***-*** " + searchDeviceBeans.size());
        L.e("MeshBindDevicePresenter jdoe", JSONObject.toJSONString(searchDeviceBeans));
        L.e("MeshBindDevicePresenter jdoe", "meshName: " + meshName);
        BlueMeshBean meshBean = getMeshBean();
        // With no mesh in the home, the run ends at once and a 1002 failure event is posted.
        if (meshBean == null) {
            L.e("MeshBindDevicePresenter jdoe", "meshBean is null gw config fail");
            onConfigFailure("", "");
            return;
        }
        TuyaBlueMeshActivatorBuilder builder = new TuyaBlueMeshActivatorBuilder()
                .setWifiSsid(ssid)
                .setWifiPassword(password)
                .setSearchDeviceBeans(searchDeviceBeans)
                .setVersion("2.2")
                .setBlueMeshBean(meshBean)
                .setHomeId(DeviceConfigManager3.getInstance().getCurrentHomeId())
                .setTuyaBlueMeshActivatorListener(new ITuyaBlueMeshActivatorListener() {
            @Override
            public void onSuccess(String mac, DeviceBean subDevBean) {
                L.d("MeshBindDevicePresenter jdoe", "startConfig  success mac：" + mac);
                // Keeps the name, id, icon and node id that the result list needs later.
                MeshUiBean meshUiBean = new MeshUiBean(subDevBean.getName(), subDevBean.getDevId(), subDevBean.getIconUrl(), subDevBean.getNodeId());
                meshUiBeans.add(meshUiBean);
                // For each success the base onFailure and then onConfigSuccess are called with the
                // device id, in that order.
                onFailure(subDevBean.getDevId());
                onConfigSuccess(subDevBean.getDevId());
            }

            @Override
            public void onError(String mac, String errorCode, String errorMsg) {
                // Errors for single devices are only logged; the overall outcome is decided in
                // onFinish from the devices collected.
                L.d("MeshBindDevicePresenter jdoe", "mac:" + mac + "   errorCode: " + errorCode + " errorMsg: " + errorMsg);

            }

            @Override
            public void onFinish() {
                L.d("MeshBindDevicePresenter jdoe", "subDevBean onFinish: " );
                // e.g. none succeeded gives a 1002 failure; two succeeded reports the first one's
                // id through onDeviceAdded.
                if (meshUiBeans.size() == 0) {
                    onConfigFailure("", "");
                } else {
                    onDeviceAdded(meshUiBeans.get(0).getDeviceId());
                }

            }
        });
        // The activator is kept in a field so onDestroy can stop it.
        activator = TuyaHomeSdk.getTuyaBlueMeshConfig().newWifiActivator(builder);
        activator.startActivator();
    }

    @Override
    protected void onFailure(String uuid) {
        super.onFailure(uuid);
    }

    @Override
    protected void onConfigSuccess(String devId) {
        super.onConfigSuccess(devId);
    }

    @Override
    protected void onDeviceAdded(String devId) {
        super.onDeviceAdded(devId);

        // The runnable reads meshUiBeans when it runs 2.5 s later, so a device added in between is
        // included in the posted list.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("INTENT_CONFIG_ADD_DEVICE", meshUiBeans);
                EventPoster.postCodeWithExtras(1001, bundle);
            }
        },2500L);
    }

    public void onConfigFailure(String uuid, String mac) {
        L.d("MeshBindDevicePresenter jdoe", "onConfigFailure");
        // Only uuid "1007" posts code 1001, after 2.5 s; any other value, including the empty
        // strings used in this class, posts 1002 at once.
        if ("1007".equals(uuid)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventPoster.postCode(1001);
                }
            }, 2500L);
        } else {
            EventPoster.postCode(1002);
        }
    }


    @Override
    public void stopDeviceConfig() {
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activator!=null){
            activator.stopActivator();
        }
    }

    public BlueMeshBean getMeshBean() {
        List<BlueMeshBean> bleMeshList;
        // A home id of 0 means there is no current home, so the result is null.
        if (DeviceConfigManager3.getInstance().getCurrentHomeId() != 0) {
            bleMeshList = TuyaHomeSdk.newHomeInstance(DeviceConfigManager3.getInstance().getCurrentHomeId()).getHomeBean().getMeshList();
            // Only the first mesh of the home is used; an empty list gives null.
            if (bleMeshList.size() > 0) {
                return bleMeshList.get(0);
            }
        }
        return null;
    }
}
