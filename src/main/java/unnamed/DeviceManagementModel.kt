/*
 * Keeps the device management screen's data in step with the home and sends the user's chosen
 * device order to the home SDK. Construction looks up the family and device services, records the
 * current home id and registers a listener. Device and group changes then trigger a refresh
 * through FamilyHomeDataManager, which ends by posting whatDataLoaded on the main thread.
 * sortDevices sends the new order, and the shared resultCallback dismisses the loading dialog and
 * posts whatSuccess or whatError through the handler given to BaseModel. onDestroy must be called
 * to drop the listener registration made in init.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.commonbiz.api.OnDeviceServiceListener
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.device.management.model.IDeviceManagementModel
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.homepage.view.bean.Style
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

class DeviceManagementModel(ctx: Context, handler: SafeHandler) : BaseModel(ctx, handler), IDeviceManagementModel {
    companion object {
    }

    /**
     * Stays null when the service manager has no family service; homeId then stays 0 and
     * refreshHomeBean does nothing.
     */
    private var familyService: AbsFamilyService? = null
    private var deviceService: AbsDeviceService? = null
    /**
     * Assigned only in init, so later home switches are not picked up by this instance.
     */
    private var homeId: Long = 0
    /**
     * Cache for listStyle; null until the first read.
     */
    private var currentStyle: Style? = null
    /**
     * Removal, rename, add and status events for devices and groups all cause a full reload, while
     * reset and bulk list updates are ignored.
     */
    private val deviceListener: OnDeviceServiceListener = object : OnDeviceServiceListener {
        override fun onReset() {}
        override fun onDeviceRemoved(devId: String) {
            reloadHome()
        }

        override fun onDeviceListUpdated(deviceBeans: MutableList<out DeviceBean>) {}
        override fun onGroupRenamed(l: Long, newName: String) {
            reloadHome()
        }

        override fun onDeviceRenamed(devId: String, newName: String) {
            reloadHome()
        }

        override fun onGroupRemoved(l: Long) {
            reloadHome()
        }

        override fun onGroupAdded(l: Long) {
            reloadHome()
        }

        override fun onDeviceStatusChanged(devIds: MutableList<String>?, status: Boolean) {
            reloadHome()
        }

        override fun onGroupListUpdated(groupBeans: MutableList<out GroupBean>) {}
    }
    /**
     * Shared by both sort paths; it is assigned in init, which runs after the property
     * initializers above.
     */
    private val resultCallback: IResultCallback

    /**
     * The loaded data reaches the presenter only as a whatDataLoaded message, after the data
     * manager's refresh completes.
     */
    fun reloadHome() {
        val homeBean: HomeBean? = TuyaHomeSdk.getDataInstance().getHomeBean(homeId)
        refreshHomeFromBean(homeBean)
    }

    private fun refreshHomeFromBean(homeBean: HomeBean?) {
        FamilyHomeDataManager.getInstance().onEvent(null)
        FamilyHomeDataManager.getInstance().refreshHomeData(Runnable {
            // The completion is re-dispatched to the main thread before the loaded message is
            // posted.
            TaskSchedulers.mainThread().execute(Runnable {
                resultSuccess(whatDataLoaded, null)
            })
        })
    }

    /**
     * Undoes the registration in init; without it the device service keeps calling this model and
     * keeps starting reloads.
     */
    override fun onDestroy() {
        if (deviceService != null) {
            deviceService?.unregisterDeviceListener(deviceListener)
        }
    }

    /**
     * Null, -1 and -2 all sort the whole home, and any other id sorts within that room; for
     * example roomId 42 calls moveDevGroupListFromRoom on room 42.
     */
    override fun sortDevices(devList: List<HomeItemUIBean>, roomId: Long?) {
        if (roomId == null) {
            sortHomeDevices(devList)
        } else {
            if (roomId == -1L) {
                sortHomeDevices(devList)
            } else {
                if (roomId == -2L) {
                    sortHomeDevices(devList)
                } else {
                    sortRoomDevices(devList, roomId)
                }
            }
        }
    }

    /**
     * Builds one sort bean per UI item, keeping the list order, since that order is what the SDK
     * stores. Groups use the numeric group id as a string, and devices use the device id.
     */
    private fun sortHomeDevices(devList: List<HomeItemUIBean>) {
        val sortList = ArrayList<DeviceAndGroupInHomeBean>()
        for (bean: HomeItemUIBean in devList) {
            val sortBean = DeviceAndGroupInHomeBean()
            if (bean.isGroup) {
                sortBean.setBizId(HomeItemIdUtil.getGroupId(bean.id).toString())
                sortBean.setBizType(SortItemType.GROUP.type)
            } else {
                sortBean.setBizId(HomeItemIdUtil.getDeviceId(bean.id))
                sortBean.setBizType(SortItemType.DEVICE.type)
            }
            sortList.add(sortBean)
        }
        TuyaHomeSdk.newHomeInstance(homeId).sortDevInHome(homeId.toString(), sortList, resultCallback)
    }

    /**
     * Same conversion as sortHomeDevices, but with the room bean's id and type setters, sent to
     * the room instead of the home.
     */
    private fun sortRoomDevices(devList: List<HomeItemUIBean>, roomId: Long) {
        val sortList = ArrayList<DeviceAndGroupInRoomBean>()
        for (bean: HomeItemUIBean in devList) {
            val sortBean = DeviceAndGroupInRoomBean()
            if (bean.isGroup) {
                sortBean.setId(HomeItemIdUtil.getGroupId(bean.id).toString())
                sortBean.setType(SortItemType.GROUP.type)
            } else {
                sortBean.setId(HomeItemIdUtil.getDeviceId(bean.id))
                sortBean.setType(SortItemType.DEVICE.type)
            }
            sortList.add(sortBean)
        }
        TuyaHomeSdk.newRoomInstance(roomId).moveDevGroupListFromRoom(sortList, resultCallback)
    }

    /**
     * Skipped when there is no family service or no home id, and no message is posted when the SDK
     * has no bean for the home.
     */
    fun refreshHomeBean() {
        if (familyService == null || homeId == 0L) return
        val home: ITuyaHome = TuyaHomeSdk.newHomeInstance(homeId)
        val homeBean: HomeBean? = home.getHomeBean()
        if (homeBean != null) refreshHomeFromBean(homeBean)
    }

    /**
     * The first read uses the saved preference. With none, 11 or more items give TYPE_MULTI and 10
     * or fewer give TYPE_FEW. That choice is saved, so later reads keep it even after the item
     * count changes. The saved text must be a Style constant name, which saveStyleType writes.
     */
    val listStyle: Style?
        get() {
            if (currentStyle == null) {
                val saveStyle = loadStyleType()
                if (!TextUtils.isEmpty(saveStyle)) {
                    currentStyle = Style.valueOf(saveStyle!!)
                } else {
                    // Without a saved preference, pick the style from the number of items
                    currentStyle = if (getHomeItems().size > 10) Style.TYPE_MULTI else Style.TYPE_FEW
                    saveStyleType(currentStyle!!)
                }
            }
            return currentStyle
        }

    /**
     * Reads and writes must use the same "home_list_type" key.
     */
    private fun loadStyleType(): String? {
        return PreferenceStore.getString("home_list_type")
    }

    private fun getHomeItems() : 
            List<HomeItemUIBean> {
        return FamilyHomeDataManager.getInstance().uiBeanList
    }

    private fun saveStyleType(style: Style) {
        PreferenceStore.putString("home_list_type", style.name)
    }

    /**
     * The message codes 1, 2 and 3 are what the presenter's handleMessage compares msg.what
     * against.
     */
    override val whatSuccess: Int
        get() = 1

    override val whatError: Int
        get() = 2

    override val whatDataLoaded: Int
        get() = 3

    init {
        familyService = AppServices.getServiceManager().getService(AbsFamilyService::class.java.name)
        if (familyService != null) {
            homeId = familyService!!.getCurrentHomeId()
        }
        // The listener is registered during construction, so reloads can start as soon as the
        // service reports a change.
        deviceService = AppServices.getServiceManager().getService(AbsDeviceService::class.java.name)
        if (deviceService != null) {
            deviceService?.registerDeviceListener(deviceListener)
        }
        L.i("DeviceManagementModel", "DeviceManagementModel.init  homeId:$homeId")
        resultCallback = object : IResultCallback {
            override fun onError(errorCode: String, errorMessage: String) {
                // The loading dialog is dismissed on both outcomes before the result is posted.
                LoadingDialog.dismiss()
                resultError(whatError, errorCode, errorMessage)
            }

            override fun onSuccess() {
                LoadingDialog.dismiss()
                resultSuccess(whatSuccess, null)
            }
        }
    }
}
