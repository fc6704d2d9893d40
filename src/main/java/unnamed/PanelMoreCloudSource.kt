/*
 * Builds a panel menu from the entries in the deviceDetail array of the configList.json asset. The
 * constructor loads and numbers these entries. loadMenuList then stores the caller's callback and
 * runs buildMenu, which picks the group path or the device path, prunes the shared entry list and
 * walks it, turning each entry type into a menu item. The filled list goes to refreshMenus, and
 * buildMenus hands finished items to the stored callback, so the callback must be set before
 * building starts.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONReader
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.base.bean.IMenuBean
import com.tuya.smart.panel.base.bean.PanelMoreConfigBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.uispec.list.bean.IUIItemBean

import java.io.InputStreamReader

open class PanelMoreCloudSource(ctx: Context) : PanelMoreSource(ctx) {
    private val logTag = "PanelMoreCloudSource"
    private val configListFileName = "configList.json"
    private val deviceDetailKey = "deviceDetail"
    private var resultCallback: ITuyaResultCallback<List<IUIItemBean>>? = null
    /**
     * This must stay declared above the init block, because initializers run in text order and
     * moving it below would replace the loaded entries with a fresh list. Both prune methods
     * remove from this list in place, so entries dropped by one build are gone for later builds.
     */
    private var mJsonConfigList: ArrayList<PanelMoreConfigBean>? = ArrayList<PanelMoreConfigBean>()

    open fun loadConfigList() {
      try {
        //使用Assets读取本地Json
        val inputStream = getContext().assets.open(configListFileName)
        //读取输入流
        val reader = JSONReader(InputStreamReader(inputStream, "utf-8"))
        //拿到 json 文件中的内容
        val json: String = reader.readString()
        val pagrsResult = JSONObject.parseObject(json)
        val arr = pagrsResult.getString(deviceDetailKey)
        val result = JSON.parseArray(arr, PanelMoreConfigBean::class.java)

        // Orders come from each entry's position in the file and overwrite any order the JSON
        // carried: three entries get 0f, 1f and 2f.
        var order = 0f
        for(item in result){
          item.order = order++
          mJsonConfigList?.add(item)
        }
      } catch (e: Exception) {
        // On any failure, such as a missing asset or unreadable JSON, the list keeps whatever was
        // added before the error, often nothing, and the menu is built from that.
        e.printStackTrace()
        L.e(logTag, "parse json error")
      }
    }

    init {
      // This runs during construction, so an override of loadConfigList in a subclass executes
      // before that subclass's own properties are initialized.
      loadConfigList()
    }

    /**
     * A group bean takes precedence, and the device path runs only when no group matches the id.
     * If neither exists, an empty list is still passed to refreshMenus.
     */
    protected fun buildMenu() {
        val menuBeanList = ArrayList<IMenuBean>()
        val groupBean: GroupBean? = getGroupBean(getDevId())
        val deviceBean: DeviceBean? = getDeviceBean(getDevId())
        if (groupBean == null) {
            if (deviceBean != null) {
                removeGroupEditItems()
                buildDeviceMenu(menuBeanList)
            } else {
                L.e(logTag, "devicebean is null")
            }
        } else {
            retainSupportedItems()
            buildGroupMenu(menuBeanList,groupBean)
        }
        refreshMenus(menuBeanList)
    }

    private fun removeGroupEditItems() {
      // filter builds a separate list first, so removeAll does not change the list while it is
      // being read.
      mJsonConfigList!!.removeAll(mJsonConfigList!!.filter { it.type.equals(MenuTags.groupEditDevicesType) })
    }

    // Drops the entries that only apply to single devices
    private fun retainSupportedItems() {
      mJsonConfigList!!.removeAll(mJsonConfigList!!.filter {
        it.type.equals(MenuTags.deviceInfoType) || it.type.equals(MenuTags.offLineWarnType)
            || it.type.equals(MenuTags.syncControlType) || it.type.equals(MenuTags.bindMultiControlLinkType)
            || it.type.equals(MenuTags.linkDeviceType) || it.type.equals(MenuTags.checkFirmwareUpdateType)
            || it.type.equals(MenuTags.groupCreateType) || it.type.equals(MenuTags.checkDeviceNetworkType)
      })
    }

  open fun buildDeviceMenu(menuBeanList: ArrayList<IMenuBean>): List<IMenuBean> {
    // Returns the list unchanged when no device matches the id, so a missing device yields no
    // items rather than an error.
    val mDeviceBean = getDeviceBean(getDevId())?: return menuBeanList
    for (item in mJsonConfigList!!) {
      val type = item.type
      // The header uses the device's icon and name and takes no order value. Shared devices get no
      // header, no scene entry and no network pool entry.
      if (type == MenuTags.headerType) {
        if (!mDeviceBean.isShare) {
          addBasicInfoMenus(menuBeanList, mDeviceBean.iconUrl, mDeviceBean.name)
        }
      } else if (type == MenuTags.deviceInfoType) {
        addDeviceInfoMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.checkDeviceNetworkType) {
        addNetworkStatusMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.sceneAndAutomationType) {
        if (!mDeviceBean.isShare) {
        addSceneMenu(menuBeanList, mDeviceBean, item.order)
        }
      } else if (type == MenuTags.thirdPartyControlType) {
        addThirdPartyControls(menuBeanList, getDevId(), item.order)
      } else if (type == MenuTags.subDeviceMigrateType) {
        addMigrationMenu(menuBeanList, item.order)
      } else if (type == MenuTags.deviceNetInfoType) {
        if(!mDeviceBean.isShare){
          addNetPoolMenu(menuBeanList, mDeviceBean, item.order)
        }
      } else if (type == MenuTags.deviceFromType) {
        addSharedFromMenu(menuBeanList, getDevName(), mDeviceBean.isShare, item.order)
      } else if (type == MenuTags.offLineWarnType) {
        addOffLineControls(menuBeanList, getDevId(), item.order)
      } else if (type == MenuTags.sectionOtherType) {
        addOtherSection(menuBeanList, item.order)
      } else if (type == MenuTags.linkDeviceType) {
        addLinkMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.syncControlType) {
        addSyncControlMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.panelShareType) {
        addShareMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.bindMultiControlLinkType) {
        addMultiControlLinkMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.addIconToHomeScreenType) {
        addShortcutMenu(menuBeanList, getDevId(), item.order)
      } else if (type == MenuTags.checkFirmwareUpdateType) {
        addFirmwareUpdateMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.groupCreateType) {
        addGroupCreateMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.helpAndFeedbackType) {
        addHelpMenu(menuBeanList, item.order)
      } else if (type == MenuTags.emptyType) {
        addCountMenu(menuBeanList, item.height, item.order)
      } else if (type == MenuTags.footerType) {
        addRemoveDeviceMenu(menuBeanList, mDeviceBean, item.order)
      } else if (type == MenuTags.showInfraredGatewaySubDeviceType) {
        addRemoteControlMenu(menuBeanList, mDeviceBean, item.order)
      } else {
        if (!TextUtils.isEmpty(item.url)) {
          addWebMenu(menuBeanList, item)
        }
      }
    }
    return menuBeanList
  }

  open fun buildGroupMenu(menuBeanList: ArrayList<IMenuBean>, mGroupBean:GroupBean?):List<IMenuBean>{
    // A null group is logged and the list is returned unchanged. buildMenu only calls this with a
    // non-null group, so this guard matters for other callers.
    if (mGroupBean == null) {
      L.e(logTag, "getCloudGroupList mGroupBean is null")
      return menuBeanList
    }

    for (item in mJsonConfigList!!) {
      val type = item.type
      if (type == MenuTags.groupEditDevicesType) {
        addEditGroupMenu(menuBeanList, mGroupBean, item.order)
      } else if (type == MenuTags.sceneAndAutomationType) {
        if(!mGroupBean.isShare){
          addGlobalSceneMenu(menuBeanList, item.order)
        }
      } else if (type == MenuTags.sectionOtherType) {
        addOtherSection(menuBeanList, item.order)
      } else if (type == MenuTags.helpAndFeedbackType) {
        // Help and feedback is left out of group menus even when the entry has a url.
        continue
      } else if (type == MenuTags.panelShareType) {
        addGroupShareMenu(menuBeanList, mGroupBean, item.order)
      } else if (type == MenuTags.deviceFromType) {
        addSharedFromMenu(menuBeanList, getDevName(), mGroupBean.isShare, item.order)
      } else if (type == MenuTags.headerType) {
        if(!mGroupBean.isShare){
          addBasicInfoMenus(menuBeanList, mGroupBean.iconUrl, mGroupBean.name)
        }
      } else if (type == MenuTags.footerType) {
        addRemoveGroupMenu(menuBeanList, mGroupBean, item.order)
      } else if (type == MenuTags.emptyType) {
        addCountMenu(menuBeanList, item.height, item.order)
      } else {
        if (!TextUtils.isEmpty(item.url)) {
          addWebMenu(menuBeanList, item)
        }
      }
    }
    return menuBeanList
  }

    override fun loadMenuList(callback: ITuyaResultCallback<List<IUIItemBean>>?) {
        // The callback is stored before building so that any buildMenus call made during the build
        // can deliver its result to it.
        resultCallback = callback
        buildMenu()
    }


    override fun buildMenus(data: List<IUIItemBean>) {
        // Does nothing when no callback was supplied, so the results are discarded.
        resultCallback?.onSuccess(data)
    }
}
