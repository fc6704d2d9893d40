/*
 * Builds the "more" panel menu list for a device or group from local data and hands it back
 * through a result callback. loadMenuList saves the callback and runs buildMenu. buildMenu looks
 * up a group for the current device id first, falls back to the device, and fills one list through
 * the add*Menu helpers inherited from PanelMoreSource before passing it to refreshMenus. Shared
 * beans get only share-related entries, while owned ones also get info, control, admin-only and
 * advanced sections; both end with the other section, count and remove entries. buildMenus
 * forwards a finished item list to the saved callback.
 */
package unnamed

import android.content.Context
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.base.bean.IMenuBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.uispec.list.bean.IUIItemBean

open class PanelMoreLocalSource(context: Context) : PanelMoreSource(context) {

    /**
     * Set by loadMenuList and read by buildMenus. It stays null until loadMenuList is called, and
     * each later loadMenuList call replaces the previous callback.
     */
    private var mCallback: ITuyaResultCallback<List<IUIItemBean>>? = null

    private var TAG = "PanelMoreLocalSource"

    open fun buildMenu() {
        val menuBeanList = ArrayList<IMenuBean>()
        // The group lookup wins: if the id resolves to a group, the device bean is never used,
        // even when it is also non-null.
        val groupBean = getGroupBean(getDevId())
        val deviceBean = getDeviceBean(getDevId())
        if (groupBean == null) {
            if (deviceBean != null) {
                addDeviceMenus(menuBeanList, deviceBean, getDevName())
            } else {
                // When neither a group nor a device is found, only an error is logged, and an
                // empty list still goes on to refreshMenus.
                L.e(TAG, "devicebean is null")
            }
        } else {
            addGroupMenus(menuBeanList, groupBean, getDevName())
        }
        refreshMenus(menuBeanList)
    }

    open fun addGroupMenus(menuBeanList: ArrayList<IMenuBean>, groupBean: GroupBean, name: String?) {
        // A shared group passes a null device bean, so addSyncControlMenu receives null here.
        // Non-shared groups get basic info from the group's own icon and name, followed by the
        // group items.
        if (groupBean.isShare) {
            addShareMenus(menuBeanList, null, name)
        } else {
            addBasicInfoMenus(menuBeanList, groupBean.iconUrl, groupBean.name)
            addGroupItems(menuBeanList, groupBean)
        }
        // These three entries are appended in this order for shared and non-shared groups alike,
        // after whatever the branch above added.
        addOtherSection(menuBeanList, PanelMoreItemType.OTHER_SECTION)
        addCountMenu(menuBeanList, Integer.valueOf(40), PanelMoreItemType.COUNT)
        addRemoveGroupMenu(menuBeanList, groupBean, PanelMoreItemType.REMOVE)
    }

    open fun addDeviceMenus(menuBeanList: ArrayList<IMenuBean>, mDeviceBean: DeviceBean, name: String?) {
        // Entry order follows call order. Shared devices skip basic info, the admin sections,
        // migration, net pool and advanced items, and receive only the share menus before the
        // common tail.
        if (mDeviceBean.isShare) {
            addShareMenus(menuBeanList, mDeviceBean, name)
        } else {
            addBasicInfoMenus(menuBeanList, mDeviceBean.iconUrl, mDeviceBean.name)
            addDeviceBaseItems(menuBeanList, mDeviceBean)
            addDeviceExtraItems(menuBeanList, mDeviceBean)
            addDeviceOptionalItems(menuBeanList, mDeviceBean)

            addThirdPartyControls(menuBeanList, getDevId(), PanelMoreItemType.THIRD_PARTY_CONTROL)
            addOffLineControls(menuBeanList, getDevId(), PanelMoreItemType.OFFLINE_CONTROL)

            addMigrationMenu(menuBeanList, PanelMoreItemType.MIGRATION)
            addNetPoolMenu(menuBeanList, mDeviceBean, PanelMoreItemType.DEVICE_SETTING)
            addDeviceAdvancedItems(menuBeanList, mDeviceBean)
        }

        // The common tail is appended regardless of share state, mirroring addGroupMenus but
        // removing the device rather than the group.
        addOtherSection(menuBeanList, PanelMoreItemType.OTHER_SECTION)
        addCountMenu(menuBeanList, Integer.valueOf(40), PanelMoreItemType.COUNT)
        addRemoveDeviceMenu(menuBeanList, mDeviceBean, PanelMoreItemType.REMOVE)
    }

    /**
     * The name becomes the shared-from label, while the third-party and offline controls are keyed
     * by getDevId() rather than by the bean.
     */
    open fun addShareMenus(menuBeanList: ArrayList<IMenuBean>, bean: DeviceBean?, name: String?) {
        addSharedFromMenu(menuBeanList, name, true, PanelMoreItemType.SHARED_FROM)
        addSyncControlMenu(menuBeanList, bean, PanelMoreItemType.SYNC_CONTROL)
        addThirdPartyControls(menuBeanList, getDevId(), PanelMoreItemType.THIRD_PARTY_CONTROL)
        addOffLineControls(menuBeanList, getDevId(), PanelMoreItemType.OFFLINE_CONTROL)
    }

    /**
     * Sync control is added for every caller. The multi-control link and link entries are added
     * only when isAdmin() returns true.
     */
    open fun addDeviceBaseItems(menuBeanList: MutableList<IMenuBean>, mDeviceBean: DeviceBean) {
        addSyncControlMenu(menuBeanList, mDeviceBean, PanelMoreItemType.SYNC_CONTROL)

        if (!isAdmin()) {
            return
        }
        addMultiControlLinkMenu(menuBeanList, mDeviceBean, PanelMoreItemType.MULTI_CONTROL_LINK)
        addLinkMenu(menuBeanList, mDeviceBean, PanelMoreItemType.LINK)
    }

    /**
     * All three entries are admin-only, so a non-admin gets nothing from this method.
     */
    open fun addDeviceExtraItems(menuBeanList: MutableList<IMenuBean>, mDeviceBean: DeviceBean) {
        if (!isAdmin()) {
            return
        }

        addShareMenu(menuBeanList, mDeviceBean, PanelMoreItemType.SHARE)
        addFirmwareUpdateMenu(menuBeanList, mDeviceBean, PanelMoreItemType.FIRMWARE_UPDATE)
        addGroupCreateMenu(menuBeanList, mDeviceBean, PanelMoreItemType.GROUP_CREATE)
    }

    /**
     * Remote control is omitted whenever isShareDevice reports the bean as shared.
     */
    open fun addDeviceAdvancedItems(menuBeanList: MutableList<IMenuBean>, mDeviceBean: DeviceBean) {
        if (isShareDevice(mDeviceBean)) {
            return
        }
        addRemoteControlMenu(menuBeanList, mDeviceBean, PanelMoreItemType.REMOTE_CONTROL)
    }

    open fun addDeviceOptionalItems(menuBeanList: MutableList<IMenuBean>, mDeviceBean: DeviceBean) {
        addDeviceInfoMenu(menuBeanList, mDeviceBean, PanelMoreItemType.DEVICE_INFO)
        addSceneMenu(menuBeanList, mDeviceBean, PanelMoreItemType.SCENE)
        addHelpMenu(menuBeanList, PanelMoreItemType.HELP)
        addShortcutMenu(menuBeanList, getDevId(), PanelMoreItemType.SHORTCUT)
        addNetworkStatusMenu(menuBeanList, mDeviceBean, PanelMoreItemType.NETWORK_STATUS)
    }

    open fun addGroupItems(menuBeanList: MutableList<IMenuBean>, groupBean: GroupBean) {
        addEditGroupMenu(menuBeanList, groupBean, PanelMoreItemType.EDIT_GROUP)
        addGroupShareMenu(menuBeanList, groupBean, PanelMoreItemType.GROUP_SHARE)
        addGlobalSceneMenu(menuBeanList, PanelMoreItemType.GLOBAL_SCENE)
    }


    /**
     * With no callback stored yet, the data is dropped and nothing is reported.
     */
    override fun buildMenus(data: List<IUIItemBean>) {
        mCallback?.onSuccess(data)
    }

    /**
     * The callback is stored before buildMenu runs, so buildMenus can reach it if it is invoked
     * during the build.
     */
    override fun loadMenuList(callback: ITuyaResultCallback<List<IUIItemBean>>?) {
        mCallback = callback
        buildMenu()
    }
}
