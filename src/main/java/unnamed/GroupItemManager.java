package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 群组数据管理实现类
 * 负责家庭、房间、群组相关的数据管理和业务逻辑处理
 */
public class GroupItemManager extends AbsHomeDataManager {

    /**
     * 根据ID获取群组Bean对象
     * @param itemId 群组ID
     * @return GroupBean对象
     */
    @Override
    public Object getItemById(String itemId) {
        // Returns null when the id is not a group id or no group in the current home matches.
        return getGroupById(itemId);
    }

    /**
     * 获取群组Bean的键值
     * @param item 群组Bean对象
     * @return 群组ID
     */
    @Override
    public String getItemKey(Object item) {
        // This is the encoded id that getGroupById and isValidId accept. It differs from the key
        // that getItemId returns.
        return getGroupId((GroupBean) item);
    }

    /**
     * 更新群组的房间归属信息
     * @param item 群组Bean对象
     * @param uiBean UI视图模型
     */
    @Override
    protected void updateHomeItemUi(HomeItemUIBean uiBean, Object item) {
        updateRoomBelong(uiBean, (GroupBean) item);
    }

    /**
     * 根据DP数据变化更新群组UI状态
     * @param item 群组Bean对象
     * @param bean 客户端解析数据
     * @param uiBean UI视图模型
     */
    @Override
    protected void updateItemWithDps(Object item, IClientParseBean bean, HomeItemUIBean uiBean) {
        updateByDpsChange((GroupBean) item, bean, uiBean);
    }

    /**
     * 更新群组状态提示
     * @param item 群组Bean对象
     * @param uiBean UI视图模型
     */
    @Override
    protected void updateStatusTip(Object item, HomeItemUIBean uiBean) {
        updateStatusTip((GroupBean) item, uiBean);
    }

    /**
     * 获取统一的群组ID键
     * @param item 群组Bean对象
     * @return 统一群组ID键
     */
    @Override
    public String getItemId(Object item) {
        // This is the unified key from DeviceIdCodec.getGroupKey, which is a different value from
        // the encoded id that getItemKey returns.
        return getGroupKey((GroupBean) item);
    }

    /**
     * 根据群组ID查找群组
     * @param item 群组ID
     * @return GroupBean对象
     */
    @Override
    public Object parseItem(Object item) {
        // The argument must be a Long. Any other type throws ClassCastException in findGroup, and
        // null throws on unboxing.
        return findGroup(item);
    }

    /**
     * 获取群组错误代码
     * @param item 群组Bean对象
     * @return 错误代码
     */
    @Override
    protected long getErrorCode(Object item) {
        return getErrorCode((GroupBean) item);
    }

    /**
     * 获取群组可用状态
     * @param item 群组Bean对象
     * @return true表示可用
     */
    @Override
    protected boolean isOnline(Object item) {
        // Groups are always reported as online.
        return isAvailable((GroupBean) item);
    }

    /**
     * 获取群组升级状态
     * @param item 群组Bean对象
     * @return 群组始终返回false
     */
    @Override
    protected boolean isUpdating(Object item) {
        return isSpecialGroup((GroupBean) item);
    }

    /**
     * 获取群组分享状态
     * @param item 群组Bean对象
     * @return true表示已分享
     */
    @Override
    protected boolean isShared(Object item) {
        return isShare((GroupBean) item);
    }

    /**
     * 获取群组名称
     * @param item 群组Bean对象
     * @return 群组名称
     */
    @Override
    protected String getTitle(Object item) {
        return getGroupName((GroupBean) item);
    }

    /**
     * 获取群组排序ID用于展示
     * @param item 群组Bean对象
     * @return 排序ID
     */
    @Override
    protected int getRoomSortId(Object item) {
        return getDisplayOrder((GroupBean) item);
    }

    /**
     * 获取群组首页排序ID
     * @param item 群组Bean对象
     * @return 排序ID
     */
    @Override
    protected int getClientSortId(Object item) {
        return getHomeDisplayOrder((GroupBean) item);
    }

    /**
     * 获取群组时间
     * @param item 群组Bean对象
     * @return 时间
     */
    @Override
    protected long getActiveTime(Object item) {
        return getTime((GroupBean) item);
    }

    /**
     * 获取群组图标URL
     * @param item 群组Bean对象
     * @return 图标URL
     */
    @Override
    protected String getIconUrl(Object item) {
        return getIconUrl((GroupBean) item);
    }

    /**
     * 检查群组是否不可用
     * @param item 群组Bean对象
     * @return 群组始终返回false
     */
    @Override
    protected boolean isLinkable(Object item) {
        // A false result here means the group is never unavailable.
        return isUnavailable((GroupBean) item);
    }

    /**
     * 判断是否蓝牙Mesh设备
     * @param item 群组Bean对象
     * @return 群组始终返回false
     */
    @Override
    protected boolean isPendingSync(Object item) {
        return isBleMeshDevice((GroupBean) item);
    }

    /**
     * 检查群组数据是否合法
     * @param item 群组Bean对象
     * @return true表示数据合法
     */
    @Override
    protected boolean isLegal(Object item) {
        return isDataLegal((GroupBean) item);
    }

    /**
     * 获取群组产品品类
     * @param item 群组Bean对象
     * @return 群组品类
     */
    @Override
    protected String getCategory2(Object item) {
        return getCategory3((GroupBean) item);
    }

    /**
     * 获取群组蓝牙Mesh在线状态
     * @param item 群组Bean对象
     * @return BleOnlineStatus枚举值
     */
    @Override
    protected BleOnlineStatus getBleOnlineStatus(Object item) {
        return getOnlineStatus((GroupBean) item);
    }

    /**
     * 获取客户端解析数据
     * @param item 群组Bean对象
     * @return IClientParseBean对象
     */
    @Override
    protected IClientParseBean getClientParseBean(Object item) {
        return getClientBean((GroupBean) item);
    }

    /**
     * 获取DP点客户端解析数据
     * @param item 群组Bean对象
     * @return IClientParseBean对象
     */
    @Override
    protected IClientParseBean getDpClientParseBean(Object item) {
        return getClientBeanById((GroupBean) item);
    }

    /**
     * 获取群组列表
     * @return 群组列表
     */
    @Override
    public List<GroupBean> getItems() {
        // Each call builds a fresh copy-on-write list, so callers can iterate it while it changes.
        // With no current home, the list is empty.
        List<GroupBean> groupList = new CopyOnWriteArrayList<>();
        HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(familyService.getCurrentHomeId());
        if (homeBean != null) {
            groupList.addAll(homeBean.getGroupList());
            // Shared groups are appended after the home's own groups without deduplication.
            groupList.addAll(homeBean.getSharedGroupList());
        }
        return groupList;
    }

    /**
     * 群组升级状态
     * @param groupBean 群组Bean对象
     * @return 始终返回false
     */
    protected boolean isSpecialGroup(GroupBean groupBean) {
        return false;
    }

    /**
     * 检查群组是否可用
     * @param groupBean 群组Bean对象
     * @return true表示可用
     */
    protected boolean isAvailable(GroupBean groupBean) {
        return true;
    }

    /**
     * 获取群组错误代码
     * @param groupBean 群组Bean对象
     * @return 错误代码
     */
    protected long getErrorCode(GroupBean groupBean) {
        return 0L;
    }

    protected boolean isUnavailable(GroupBean groupBean) {
        return false;
    }

    protected boolean isBleMeshDevice(GroupBean groupBean) {
        return false;
    }

    protected String getCategory3(GroupBean groupBean) {
        return null;
    }

    /**
     * 获取群组蓝牙Mesh在线状态
     * @param groupBean 群组Bean对象
     * @return BleOnlineStatus枚举值
     */
    protected BleOnlineStatus getOnlineStatus(GroupBean groupBean) {
        return BleOnlineStatus.INVISIBLE;
    }

    /**
     * 根据群组ID查找群组
     * @param groupBean 群组ID
     * @return GroupBean对象
     */
    public GroupBean findGroup(Object groupBean) {
        // Unboxing to a primitive long throws NullPointerException for null and ClassCastException
        // for any non-Long value.
        long groupId = (Long) groupBean;
        List<GroupBean> groupBeans = getItems();
        // Both branches return the same group. On duplicate ids the loop keeps the first match and
        // the stream keeps the last.
        if (Build.VERSION.SDK_INT < 24) {
            for(GroupBean bean : groupBeans) {
                if (groupId == bean.getId()) {
                    return bean;
                }
            }
            return null;
        } else {
            Map<Long, GroupBean> groupMap = groupBeans.stream()
                    .collect(Collectors.toMap(GroupBean::getId, Function.identity(), (key1, key2) -> key2));
            return groupMap.get(groupId);
        }
    }

    /**
     * 获取群组ID
     * @param groupBean 群组Bean对象
     * @return 群组ID
     */
    public String getGroupId(GroupBean groupBean) {
        return DeviceIdCodec.encodeGroupId(groupBean);
    }

    /**
     * 获取所有群组ID列表
     * @return 群组ID列表
     */
    @Override
    public List<String> getItemIds() {
        List<GroupBean> groupBeans = getItems();
        List<String> groupIds;
        // Both branches produce ids in the same order as getItems.
        if (Build.VERSION.SDK_INT >= 24) {
            groupIds = groupBeans.stream().map(this::getGroupId).collect(Collectors.toList());
        } else {
            groupIds = new ArrayList<>();
            for(GroupBean bean : groupBeans) {
                groupIds.add(getGroupId(bean));
            }
        }
        return groupIds;
    }

    /**
     * 获取群组图标URL
     * @param groupBean 群组Bean对象
     * @return 图标URL
     */
    protected String getIconUrl(GroupBean groupBean) {
        return groupBean.getIconUrl();
    }

    /**
     * 获取群组展示排序
     * @param groupBean 群组Bean对象
     * @return 排序ID
     */
    protected int getDisplayOrder(GroupBean groupBean) {
        if (groupBean != null) {
            return groupBean.getDisplayOrder();
        }
        return 0;
    }

    /**
     * 获取群组首页展示排序
     * @param groupBean 群组Bean对象
     * @return 排序ID
     */
    protected int getHomeDisplayOrder(GroupBean groupBean) {
        if (groupBean != null) {
            return groupBean.getHomeDisplayOrder();
        }
        return 0;
    }

    /**
     * 获取群组分享状态
     * @param groupBean 群组Bean对象
     * @return true表示已分享
     */
    protected boolean isShare(GroupBean groupBean) {
        return groupBean.isShare();
    }

    /**
     * 获取群组名称
     * @param groupBean 群组Bean对象
     * @return 群组名称
     */
    protected String getGroupName(GroupBean groupBean) {
        // Unlike the device version, this has no null check, so a null group throws here.
        return groupBean.getName();
    }

    /**
     * 获取群组时间
     * @param groupBean 群组Bean对象
     * @return 时间
     */
    protected long getTime(GroupBean groupBean) {
        return groupBean.getTime();
    }

    /**
     * 根据群组ID获取群组信息
     * @param id 群组ID
     * @return GroupBean对象
     */
    public GroupBean getGroupById(String id) {
        // Only ids that pass the codec's group-id check are decoded. Anything else, including
        // null, returns null.
        if (id != null && isValidId(id)) {
            long groupId = DeviceIdCodec.decodeGroupId(id);
            List<GroupBean> groupBeans = getItems();
            if (Build.VERSION.SDK_INT >= 24) {
                Map<Long, GroupBean> groupMap = groupBeans.stream()
                        .collect(Collectors.toMap(GroupBean::getId, Function.identity(), (key1, key2) -> key2));
                return groupMap.get(groupId);
            } else {
                for (GroupBean groupBean : groupBeans) {
                    if (groupId == groupBean.getId()) {
                        return groupBean;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * 更新群组房间归属
     * @param uiBean UI视图模型
     * @param groupBean 群组Bean对象
     */
    protected void updateRoomBelong(HomeItemUIBean uiBean, GroupBean groupBean) {
        // The room list is cleared first so a group that has left its room does not keep a stale
        // room id.
        uiBean.getRoomBelongList().clear();
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getGroupRoomBean(groupBean.getId());
        if (roomBean != null) {
            uiBean.getRoomBelongList().add(roomBean.getRoomId());
            uiBean.setRoomBelong(roomBean.getName());
        } else {
            uiBean.setRoomBelong("");
        }
    }

    /**
     * 根据数据变化更新群组信息
     * @param groupBean 群组Bean对象
     * @param bean 客户端解析数据
     * @param uiBean UI視图模型
     */
    protected void updateByDpsChange(GroupBean groupBean, IClientParseBean bean, HomeItemUIBean uiBean) {
        // Unlike the device version, this does not time or log the update.
        updateSwitchState(bean, uiBean);
        updateSensorUIBeanList(bean, uiBean);
    }

    /**
     * 更新群组状态提示
     * @param groupBean 群组Bean对象
     * @param uiBean UI视图模型
     */
    protected void updateStatusTip(GroupBean groupBean, HomeItemUIBean uiBean) {
        // Mesh groups always show an empty tip. Other groups use the shared base behaviour.
        if (isMeshGroup(groupBean)) {
            uiBean.setStatusTip("");
        } else {
            super.updateStatusTip(groupBean, uiBean);
        }
    }

    /**
     * 检查ID是否合法
     * @param id 群组ID
     * @return true表示ID合法
     */
    public boolean isValidId(String id) {
        return DeviceIdCodec.isGroupId(id);
    }

    /**
     * 获取统一群组ID键
     * @param groupBean 群组Bean对象
     * @return 统一群组ID键
     */
    public String getGroupKey(GroupBean groupBean) {
        return DeviceIdCodec.getGroupKey(groupBean);
    }

    /**
     * 解码ID
     * @param id 群组ID
     * @return 解码后的对象
     */
    public Object decodeId(String id) {
        return DeviceIdCodec.decodeGroupId(id);
    }

    /**
     * 获取客户端解析数据
     * @param groupBean 群组Bean对象
     * @return IClientParseBean对象
     */
    protected IClientParseBean getClientBean(GroupBean groupBean) {
        if (deviceService != null) {
            return deviceService.parseGroup(groupBean);
        }
        return null;
    }

    /**
     * 根据群组ID获取客户端解析数据
     * @param groupBean 群组Bean对象
     * @return IClientParseBean对象
     */
    protected IClientParseBean getClientBeanById(GroupBean groupBean) {
        if (deviceService != null) {
            return deviceService.getParsedGroup(groupBean.getId());
        }
        return null;
    }

    /**
     * 检查群组数据是否合法
     * @param itemBean 群组Bean对象
     * @return true表示数据合法
     */
    protected boolean isDataLegal(GroupBean itemBean) {
        // A group is legal when it is non-null and has a name or an icon URL. Unlike the device
        // version, failures are not logged.
        return itemBean != null && (!TextUtils.isEmpty(itemBean.getName()) || !TextUtils.isEmpty(itemBean.getIconUrl()));
    }
}
