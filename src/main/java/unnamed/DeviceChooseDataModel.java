/*
 * Builds the scene editor's choice list for the current home. The constructor and each setter
 * rerun load(), which reads rooms and either devices or groups from the home SDK's local cache,
 * drops entries whose name lacks the search word, and posts the result as message 0 with a map of
 * "rooms" and "devices". Type and keyword are kept between calls, so a search survives a switch of
 * type and the reverse.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.scene.action.model.IDeviceChooseModel;
import com.tuya.smart.scene.base.bean.SceneDeviceBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The current home's rooms and its devices (type 0) or groups (type 1) for a scene, filtered by a
 * search word; message 0 carries {"rooms", "devices"}.
 */
public class DeviceChooseDataModel extends BaseModel implements IDeviceChooseModel {
    /**
     * 1 lists groups; 0, the default, and any other value list devices.
     */
    private int type;
    /**
     * An empty keyword means no filtering.
     */
    private String keyword = "";

    public DeviceChooseDataModel(Context context, SafeHandler handler) {
        super(context, handler);
        // Loading in the constructor means message 0 is posted while the model is still being
        // built, before the caller holds a reference to it.
        load();
    }

    @Override
    public void switchDeviceType(int type) {
        this.type = type;
        load();
    }

    @Override
    public void searchDevices(String keyword) {
        // Null is stored as empty, which turns filtering off.
        this.keyword = keyword == null ? "" : keyword;
        load();
    }

    /** The scene panel UI a device has (recorded for the scene editor), or empty. */
    @Override
    public String getSceneDevUiid(String devId) {
        String uiId = SceneDataModelManager.getInstance().getSceneDevUiid(devId);
        return uiId == null ? "" : uiId;
    }

    /**
     * Runs synchronously on the local cache of the current family's data; nothing is fetched from
     * the network.
     */
    private void load() {
        long homeId = SceneUtils.getCurrentFamilyId();
        List<RoomBean> rooms = TuyaHomeSdk.getDataInstance().getHomeRoomList(homeId);
        List<SceneDeviceBean> devices = new ArrayList<>();
        if (type == 1) {
            for (GroupBean group : TuyaHomeSdk.getDataInstance().getHomeGroupList(homeId)) {
                RoomBean room = TuyaHomeSdk.getDataInstance().getGroupRoomBean(group.getId());
                // A group's numeric id is used both as the string id and as groupId, and group is
                // true.
                add(devices, String.valueOf(group.getId()), group.getName(), group.getIconUrl(), room, true, group.getId(), group.getTime());
            }
        } else {
            for (DeviceBean device : TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)) {
                RoomBean room = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(device.getDevId());
                // Devices carry groupId 0 and group false.
                add(devices, device.getDevId(), device.getName(), device.getIconUrl(), room, false, 0, device.getTime());
            }
        }
        Map<String, Object> data = new HashMap<>();
        // A null room list is replaced by an empty one, so the receiver always gets a list.
        data.put("rooms", rooms == null ? new ArrayList<RoomBean>() : rooms);
        data.put("devices", devices);
        resultSuccess(0, data);
    }

    private void add(List<SceneDeviceBean> devices, String id, String name, String iconUrl, RoomBean room,
                     boolean group, long groupId, long time) {
        // The match is a case-sensitive substring test, and an unnamed entry is dropped whenever a
        // keyword is set; with keyword "Lamp", "Desk Lamp" stays and "desk lamp" goes.
        if (!TextUtils.isEmpty(keyword) && (name == null || !name.contains(keyword))) {
            return;
        }
        SceneDeviceBean bean = new SceneDeviceBean();
        bean.setId(id);
        bean.setName(name);
        bean.setIconUrl(iconUrl);
        // An entry with no room gets an empty room name.
        bean.setRoomName(room == null ? "" : room.getName());
        bean.setGroup(group);
        bean.setGroupId(groupId);
        bean.setTime(time);
        devices.add(bean);
    }

    /**
     * Holds no requests or listeners of its own, so there is nothing to release.
     */
    @Override
    public void onDestroy() {
    }
}
