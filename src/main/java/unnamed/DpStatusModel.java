/*
 * Sends dp commands for a group or a device. It looks the bean up in the shared
 * FamilyHomeDataManager cache and passes the content to the device service's publishDps. Each
 * operate method returns an int code: 0 after publishing, -1 when the bean or the service is
 * missing, and -2 when the request is refused before publishing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.homepage.model.IDpStatusModel;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

/**
 * dp 相关模型
 */

public class DpStatusModel extends BaseModel implements IDpStatusModel {
    /**
     * 设备管理接口
     */
    private AbsDeviceService deviceService;

    public DpStatusModel(Context context) {
        super(context);
        // The service is looked up by class name and may be null. Both operate methods check it
        // before use.
        deviceService = (AbsDeviceService) ServiceManager.getInstance().
                getService(AbsDeviceService.class.getName());

    }

    public GroupBean getGroupBean(String groupId) {
        return (GroupBean) FamilyHomeDataManager.getInstance().getBean(groupId);
    }

    public IClientParseBean getClientBean(String devId) {
        return FamilyHomeDataManager.getInstance().getClientParseBean(devId);
    }


    @Override
    public int operateGroupDp(String groupId, String content) {
        // Returns -1 when the group is missing from the cache, -2 when it has zero devices, and -1
        // again when there is no device service. It publishes and returns 0 only when none of
        // these holds.
        GroupBean groupBean = getGroupBean(groupId);
        if (groupBean == null) {
            // did not query group
            return -1;
        }
        if (groupBean.getDeviceNum() == 0) {
            return -2;
        }

        if (deviceService != null) {
            deviceService.publishDps(groupBean.getId(), content, null);

            return 0;
        }
        return -1;
    }

    public int operateDeviceDp(String devId, String content) {
        // A cached bean of a type other than DeviceBean makes this cast throw ClassCastException.
        DeviceBean deviceBean = (DeviceBean) FamilyHomeDataManager.getInstance().getBean(devId);
        if (deviceBean != null) {
            ModeHolder.Environment2 environment = AppConfig.getEnvironment();
            // Refuses with -2 only when all three hold: the gateway type is not "v", the
            // environment is not ONLINE, and the runtime env equals "prod". For example, a null
            // gateway type in any non-ONLINE environment with runtime env "prod" gives -2.
            if (!TextUtils.equals("v", deviceBean.getGwType()) &&
                    !ModeHolder.Environment2.ONLINE.equals(environment)
                    && "prod".equals(deviceBean.getRuntimeEnv())) {
                return -2;
            }
            if (deviceService != null) {
                deviceService.publishDps(deviceBean.getDevId(), content, null);
                return 0;
            }
        }
        // Reached when the device is missing from the cache or the service is null.
        L.e("DpStatusModel", "requestDpOperate REQUEST_DEVICE_FAIL_UNKNOWN...");
        return -1;
    }


    @Override
    public void onDestroy() {

    }
}
