/*
 * Builds the rows of device and group settings menus from the home SDK's cached device, group and
 * room data, and fetches product images for a product id. The constructor reads whether the user
 * administers the current home into a static flag. Every row built afterwards carries that flag as
 * "1" or "0", next to its title, value and action id. Image loading is asynchronous:
 * ProductImageApi queries the server, and the listener passes the outcome to BaseModel's
 * resultError with code 1 or resultSuccess with code 2. onDestroy releases the context and the
 * image API, so it comes at the end of the model's use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.panel.base.bean.ProductImageBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * model of menu data
 */
public class DeviceGroupMenuModel extends BaseModel {

    /**
     * Created in the constructor, used only by loadDeviceImages and destroyed in onDestroy.
     */
    private ProductImageApi menuRepository;

    /**
     * Admin state is read before any menu is built, so menus requested right after construction
     * already carry the current home's admin flag.
     */
    public DeviceGroupMenuModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        loadAdminState();
        menuRepository = new ProductImageApi();
    }

    @Override
    public void onDestroy() {
        mContext = null;
        menuRepository.onDestroy();
    }


    /**
     * 家庭管理员
     */
    private static boolean isAdmin;

    /**
     * Reads a static field, so every instance sees the value from the most recent loadAdminState
     * that found a home; it stays false until one does.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * When no family service is registered, uid stays 0 and the home lookup runs with id 0. If no
     * home bean comes back, isAdmin keeps its previous value instead of being reset.
     */
    private void loadAdminState() {
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        long uid = 0;
        if (absFamilyService != null) {
            uid = absFamilyService.getCurrentHomeId();
        }
        HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(uid);
        if (homeBean != null) {
            isAdmin = homeBean.isAdmin();
        }
    }

    /**
     * An unknown group id yields an empty list. Otherwise there is one section of three rows in
     * fixed order: image with the icon URL, rename with the group name, and position with the room
     * name, or "" when the group has no room.
     */
    public List<MenuBean> getGroupMenus(long groupId) {
        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (group == null) {
            return new ArrayList<MenuBean>();
        }
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getGroupRoomBean(group.getId());
        String groupPosition = roomBean != null ? roomBean.getName() : "";
        String iconUrl = group.getIconUrl();

        ArrayList<IMenuBean> list = new ArrayList<>();
        // The flag goes into the third slot of each row as a string, followed by the action id,
        // also converted to a string.
        String adminFlag = isAdmin ? "1" : "0";
        list.add(new IMenuBean(TuyaSdk.getApplication().getString(AppResources2.AppStringRes.ty_activator_dev_img), iconUrl, adminFlag, String.valueOf(AppResources2.ActionIds.action_show_group_img)));
        list.add(new IMenuBean(TuyaSdk.getApplication().getString(AppResources2.AppStringRes.group_rename), group.getName(), adminFlag, String.valueOf(AppResources2.ActionIds.action_group_rename)));
        list.add(new IMenuBean(TuyaSdk.getApplication().getString(AppResources2.AppStringRes.group_position), groupPosition, adminFlag, String.valueOf(AppResources2.ActionIds.action_group_position)));
        // toMenuBeans takes a list of sections, so the three rows are wrapped as a single section.
        ArrayList<ArrayList<IMenuBean>> data = new ArrayList<>();
        data.add(list);
        return MenuBeanUtils.toMenuBeans(data);
    }

    /**
     * 获取设备管理的菜单项
     *
     * @param devId 设备id
     */
    public ArrayList<MenuBean> getDeviceMenus(String devId) {

        // Rows are added only under these conditions: image for a known device with a non-empty
        // icon URL, name for a known device with a non-empty name, and position with the room name
        // when that name is non-empty. When the device has no room, a position row with an empty
        // value is added. Example: a known device with icon and name but no room gives three rows;
        // an unknown device whose room has an empty name gives none.
        ArrayList<IMenuBean> datas = new ArrayList<>();

        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);

        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId);

        if (device != null) {
            if (!TextUtils.isEmpty(device.getIconUrl())) {
                String adminFlag = isAdmin ? "1" : "0";
                datas.add(new IMenuBean(TuyaSdk.getApplication().getString(AppResources2.AppStringRes.ty_activator_dev_img), device.getIconUrl(), adminFlag, String.valueOf(AppResources2.ActionIds.action_show_dev_img)));
            }

            if (!TextUtils.isEmpty(device.getName())) {
                String adminFlag = isAdmin ? "1" : "0";
                datas.add(new IMenuBean(TuyaSdk.getApplication().getString(AppResources2.AppStringRes.ty_activator_dev_name), device.getName(), adminFlag, String.valueOf(AppResources2.ActionIds.action_rename)));
            }
        }
        String adminFlag = isAdmin ? "1" : "0";
        if (roomBean != null) {
            if (!TextUtils.isEmpty(roomBean.getName())) {
                datas.add(new IMenuBean(TuyaSdk.getApplication().getString(AppResources2.AppStringRes.ty_activator_dev_position), roomBean.getName(), adminFlag, String.valueOf(AppResources2.ActionIds.action_dev_position)));
            }
        } else {
            datas.add(new IMenuBean(TuyaSdk.getApplication().getString(AppResources2.AppStringRes.ty_activator_dev_position), "", adminFlag, String.valueOf(AppResources2.ActionIds.action_dev_position)));
        }

        // Unlike getGroupMenus, the flat row list goes through wrapMenuBeans rather than
        // toMenuBeans.
        ArrayList<MenuBean> r = MenuBeanUtils.wrapMenuBeans(datas);

        return r;
    }

    /**
     * load device images by product id
     */
    public void loadDeviceImages(String pid) {

        // The listener forwards failures as resultError(1, server code, server message) and
        // successes as resultSuccess(2, image list).
        final Business.ResultListener<ArrayList<ProductImageBean>> productResultListener = new Business.ResultListener<ArrayList<ProductImageBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<ProductImageBean> productImageBeans, String s) {
                resultError(1, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<ProductImageBean> productImageBeans, String s) {
                resultSuccess(2, productImageBeans);
            }
        };

        // Returns at once; the outcome arrives later through the listener, once the query
        // finishes.
        menuRepository.queryProductImages(pid, productResultListener);
    }
}
