/*
 * Drives the screen that moves a device from its gateway to another one. loadMigrationData shows a
 * target remembered from a retry, then asynchronously fetches the gateway ids allowed for the
 * device and a help URL. Those ids both filter the home's device list for the view and feed the
 * gateway chooser. startMigration submits the transfer and, on success, hands the device and
 * gateway ids to the loading screen and closes this one. The current home id and name come from
 * the family service, and onDestroy releases the model and business objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.migration.activity.ChooseGatewayActivity;
import com.tuya.smart.migration.activity.MigrationLoadingActivity;
import com.tuya.smart.migration.view.ISubDeviceMigrationView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubDeviceMigrationPresenter extends BasePresenter {
    private Context context;
    private ISubDeviceMigrationView view;
    private DeviceListModel deviceHelper;
    private GatewayTransferBusiness migrationBusiness;
    /**
     * Static, so the last fetched help URL is shared by all instances and outlives this presenter;
     * it stays null until a fetch succeeds.
     */
    private static String helpUrl;

    private String devId;
    private String devName;
    private String targetGwId;
    /**
     * Ids returned by getEnableGatewayList, null until that request succeeds; passed to the
     * chooser as enableIds.
     */
    private ArrayList<String> subDeviceIds;
    private List<DeviceBean> devices;
    private boolean retry;


    public SubDeviceMigrationPresenter(Context context, Intent intent, ISubDeviceMigrationView view) {
        this.context = context;
        this.view = view;
        this.migrationBusiness = new GatewayTransferBusiness();
        this.deviceHelper = new DeviceListModel(context);
        this.devId = intent.getStringExtra("dev_id");
        this.devName = intent.getStringExtra("dev_name");
        this.retry = intent.getBooleanExtra("retry", false);
        // target_id is read only on a retry, as sent by MigrationResultPresenter.retryMigration
        // together with dev_id and dev_name.
        if (retry)
            this.targetGwId = intent.getStringExtra("target_id");
    }

    //发起迁移
    public void startMigration(String toId) {
        // The home id is 0 when no family service is registered. A failure shows the server's
        // error message in an alert.
        migrationBusiness.transferGateway(devId, toId, getHomeId(), new Business.ResultListener<Map<String, Object>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, Object> map, String s) {
                FamilyDialogUtils.showAlertDialog(context, "", businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, Object> map, String s) {
                // The loading screen receives the gateway ids returned by the server, not the toId
                // argument; the context must be an Activity because this screen finishes
                // afterwards.
                String sourceGwId = (String) map.get("sourceGwId");
                String targetGwId = (String) map.get("targetGwId");
                Intent intent = new Intent(context, MigrationLoadingActivity.class);
                intent.putExtra("dev_id", devId);
                intent.putExtra("dev_name", devName);
                intent.putExtra("sourceGwId", sourceGwId);
                intent.putExtra("targetGwId", targetGwId);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
    }

    public void loadMigrationData() {
        // On a retry the previous target is shown immediately, before either request below
        // returns.
        if (retry && !TextUtils.isEmpty(targetGwId)) {
            view.showTargetGateway(targetGwId);
        }

        migrationBusiness.getEnableGatewayList(devId, getHomeId(), new Business.ResultListener<ArrayList<String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                L.d("SubDeviceMigrationPresenter", businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                // Stored before filtering so openGatewayChooser can pass the same ids.
                subDeviceIds = strings;
                showDevices(strings);
            }
        });
        //拉取help_url(migration_help_url)
        migrationBusiness.getBuildCommonInfo(new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject result, String s) {
                // The whole result is converted to a map; helpUrl changes only when
                // migration_help_url is present.
                Map<String, String> map = result.toJavaObject(Map.class);
                if (map != null && map.containsKey("migration_help_url"))
                    helpUrl = map.get("migration_help_url");
            }
        });
    }

    private void showDevices(List<String> supportedDev) {
        // The view is told only when at least one enabled device matches; a null or empty list
        // shows nothing.
        devices = deviceHelper.getEnabledDevices(getHomeId(), supportedDev);
        if (devices != null && devices.size() > 0) {
            view.showMigratableDevices();
        }
    }


    /**
     * 获取家庭id
     */
    private long getHomeId() {
        AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        long id = 0l;
        // Without the family service the id stays 0.
        if (service != null)
            id = service.getCurrentHomeId();
        return id;
    }

    /**
     * 获取家庭名
     */
    private String getHomeName() {
        AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        String name = "";
        if (service != null)
            name = service.getCurrentHomeName();
        return name;
    }

    public void openGatewayChooser() {
        Intent intent = new Intent(context, ChooseGatewayActivity.class);
        // subDeviceIds is null here if the gateway list hasn't loaded yet. The chooser is started
        // for a result with request code 0x110 (272).
        intent.putStringArrayListExtra("enableIds", subDeviceIds);
        intent.putExtra("homeName", getHomeName());
        ((Activity) context).startActivityForResult(intent, 0x110);
    }

    public void openHelp() {
        SchemeRequest request = SchemeRouter.buildRequest(context, "tuyaweb");
        // helpUrl is passed as is, so it is null until the common-info request has succeeded.
        request.putString("Uri", helpUrl);
        request.putString("Title", context.getResources().getText(MigrationR.string.ty_migration_device_helper).toString());
        SchemeRouter.openRequest(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are released after the base presenter is destroyed.
        deviceHelper.onDestroy();
        migrationBusiness.onDestroy();
    }
}
