/*
 * Drives the device management screen. It tracks the items the user checks, confirms and removes
 * them through the remove manager, and passes reordered lists to the model. The model shares this
 * presenter's handler, so its results arrive in handleMessage. There whatError shows an error,
 * whatSuccess ends sorting, and whatDataLoaded re-reads the home list and filters it by room
 * before handing it to the fragment. onDestroy forwards to the model so its device listener is
 * unregistered.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Message

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.device.management.manager.MultiDeviceAndGroupRemoveManager
import com.tuya.smart.homepage.device.management.presenter.IRoomDeviceFilter
import com.tuya.smart.homepage.device.management.view.IDeviceManagementFragment
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.homepage.view.bean.Style
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

import java.util.Collections
import java.util.LinkedList

class DeviceManagementPresenter(private val context: Context, private val fragment: IDeviceManagementFragment, private val roomId: Long?) : BasePresenter(), IRoomDeviceFilter {
    companion object {
    }

    /**
     * ZigBee, 433 and infrared sub-devices go at the front and all other items at the back;
     * toggleItemSelection caps the size at 9.
     */
    private val checkedItems: LinkedList<HomeItemUIBean> = LinkedList()
    /**
     * Built with this presenter's mHandler, which is what routes the model's results into
     * handleMessage.
     */
    private val deviceModel: DeviceManagementModel = DeviceManagementModel(context, mHandler)
    private val removeManager: MultiDeviceAndGroupRemoveManager = MultiDeviceAndGroupRemoveManager()

    /**
     * The item's tag holds its checked state, and null counts as unchecked, so the first toggle
     * sets it to true. With 9 items already checked, tapping a new one shows a toast and returns
     * false with the tag unchanged, while tapping one of the 9 still unchecks it.
     */
    fun toggleItemSelection(item: HomeItemUIBean): Boolean {
        val preCount: Int = checkedItems.size
        if (preCount >= 9 && !checkedItems.contains(item)) {
            ToastUtil.showToast(context, context.getString(R.string.ty_device_sort_delete_max))
            return false
        }
        if (item.getTag() == null) {
            item.setTag(true)
        } else {
            item.setTag(!(item.getTag() as Boolean))
        }
        if (item.getTag() as Boolean) {
            selectItem(item)
        } else {
            deselectItem(item)
        }
        // The remove action is enabled only while at least one item is checked.
        fragment.setRemoveEnabled(checkedItems.size > 0)
        return true
    }

    fun reloadDevices() {
        deviceModel.refreshHomeBean()
    }

    /**
     * A device is looked up by its id, and when the SDK has no bean for it the item is not added.
     */
    fun selectItem(bean: HomeItemUIBean) {
        if (!bean.isGroup()) {
            val deviceBean: DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(HomeItemIdUtil.getDeviceId(bean.id))
            if (deviceBean == null) return
            if (deviceBean.isZigBeeSubDev() || deviceBean.is433SubDev() || deviceBean.isInfraredSubDev()) {
                checkedItems.addFirst(bean)
            } else {
                checkedItems.add(bean)
            }
        } else {
            checkedItems.add(bean)
        }
        fragment.setRemoveEnabled(checkedItems.size > 0)
        updateSelectionTitle()
    }

    /**
     * Shows the checked count while any items are checked, otherwise the default screen title.
     */
    private fun updateSelectionTitle() {
        if (checkedItems.size > 0) {
            val title: String = context.getResources().getString(R.string.homepage_device_selected_text, checkedItems.size)
            fragment.updateTitle(title)
        } else {
            val title: String = context.getResources().getString(R.string.homepage_device_management_title)
            fragment.updateTitle(title)
        }
    }

    /**
     * Both callbacks return true; only confirming starts the removal.
     */
    fun showRemoveConfirm() {
        FamilyDialogUtils.showConfirmAndCancelDialog(context, context.getString(R.string.device_group_confirm_remove), context.getString(R.string.device_group_confirm_removeDetail), context.getString(R.string.ty_confirm), context.getString(R.string.ty_cancel), true, object : BooleanConfirmAndCancelListener {
            override fun onCancel(o: Any?): Boolean {
                return true
            }

            override fun onConfirm(o: Any?): Boolean {
                removeSelectedDevices()
                return true
            }
        })
    }

    private fun deselectItem(bean: HomeItemUIBean) {
        if (checkedItems.contains(bean)) checkedItems.remove(bean)
        updateSelectionTitle()
    }

    /**
     * listStyle assigns currentStyle in both of its branches, so the not-null assertion holds.
     */
    fun getDisplayStyle(): Style {
        return deviceModel.listStyle!!
    }

    /**
     * Does nothing when nothing is checked. Otherwise it shows a full-page loading view and hands
     * the checked list to the remove manager. In both callbacks the context is cast to Activity,
     * and any exception, including a failed cast, is caught and dropped.
     */
    fun removeSelectedDevices() {
        if (checkedItems.size <= 0) return
        ProgressUtils.showFullPageLoading(context)
        removeManager.removeDevices(checkedItems, object : MultiDeviceAndGroupRemoveManager.DeviceRemoveResult {
            // Only the loading view and the title are updated here.
            override fun onRemoveSuccess(successCount: Int, relationCount: Int) {
                try {
                    if ((context as Activity).isFinishing()) {
                        return
                    }
                    ProgressUtils.dismissFullPageLoading()
                    updateSelectionTitle()
                } catch (e: Exception) {
                }
            }

            // Resets the fragment's selection and list first, then reports failed items by title
            // joined with a full-width comma; for example "Lamp" and "Plug" give "Lamp，Plug".
            // Items without a title are left out.
            override fun onRemoveFail(removeFaliedItems: ArrayList<HomeItemUIBean>) {
                try {
                    if ((context as Activity).isFinishing()) {
                        return
                    }
                    ProgressUtils.dismissFullPageLoading()
                    L.i("DeviceManagementPresenter", "removeDevices--onFail:$removeFaliedItems")
                    updateSelectionTitle()
                    fragment.resetSelectedState()
                    fragment.refreshList()
                    fragment.setRemoveEnabled(checkedItems.size > 0)
                    // No dialog is shown when the failure list is empty.
                    if (removeFaliedItems.size <= 0) return
                    var errMsg: StringBuilder = StringBuilder()
                    for (item in removeFaliedItems) {
                        if (item.getTitle() == null) continue
                        errMsg.append(item.getTitle() + "，")
                    }
                    // Drop the trailing separator
                    val errStr: String = errMsg.toString().substring(0, errMsg.toString().length - 1)
                    FamilyDialogUtils.showConfirmDialog(context, context.getString(R.string.device_blew_remove_fail), errStr, RemoveFailConfirmListener.Instance)
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * An empty list ends sorting at once without calling the model; otherwise the outcome returns
     * later as whatSuccess or whatError.
     */
    fun loadDeviceList(devList: ArrayList<HomeItemUIBean>) {
        if (devList.size <= 0) {
            fragment.onSortFinished()
            return
        }
        deviceModel.sortDevices(devList, roomId)
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == deviceModel.whatError) {
            // For whatError the message object must be a Result carrying the code and text.
            val result: Result<*> = msg.obj as Result<*>
            fragment.showError(result.errorCode, result.error)
        } else if (msg.what == deviceModel.whatSuccess) {
            fragment.onSortFinished()
        } else if (msg.what == deviceModel.whatDataLoaded) {
            // The message carries no list; the current list is read from the data manager and
            // filtered by room.
            val dataList: List<HomeItemUIBean> = FamilyHomeDataManager.getInstance().uiBeanList
            fragment.updateDeviceList(filterDevices(dataList))
        }
        return super.handleMessage(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the model's device listener.
        deviceModel.onDestroy()
    }

    /**
     * With no room filter the list passes through unchanged, and a null result from the filter
     * also falls back to the input list.
     */
    override fun filterDevices(homeItemList: List<HomeItemUIBean>?): List<HomeItemUIBean>? {
        val filter: IRoomDeviceFilter? = createRoomFilter()
        return if (filter == null) homeItemList else filter.filterDevices(homeItemList) ?: homeItemList
    }

    /**
     * A new filter is made on each call, so the user's role is read fresh every time.
     */
    private fun createRoomFilter(): IRoomDeviceFilter? {
        if (roomId == null) {
            L.d("DeviceManagementPresenter", "roomId is null and IRoomDeviceFilter will null.")
        }
        return if (roomId != null) RoomDeviceFilter(roomId) else null
    }

    private class RoomDeviceFilter(private val roomId: Long) : IRoomDeviceFilter {
        private var familyService: AbsFamilyService? = null
        private val roomSortComparator: Comparator<HomeItemUIBean> = RoomSortComparator()
        private val clientSortComparator: Comparator<HomeItemUIBean> = ClientSortComparator()

        // Role of the user in the current home, or -999 when it is unknown
        private val userRole: Int
            get() {
                // The current home id is read on each access; an id of 0 or a missing home bean
                // gives -999.
                val id: Long = familyService?.getCurrentHomeId() ?: 0L
                if (id == 0L) {
                    return -999
                }
                val homeBean: HomeBean? = TuyaHomeSdk.getDataInstance().getHomeBean(id)
                return if (homeBean != null) {
                    homeBean.getRole()
                } else -999
            }

        /**
         * A null input gives null, and a role of 0 or below, including -999, gives an empty list.
         * Room -1 keeps all items sorted by client sort id, highest first, and -2 gives an empty
         * list. Any other room keeps only items whose room list contains it, sorted by room sort
         * id, lowest first; for room 5, an item in [3, 5] is kept and one in [3] is dropped.
         */
        override fun filterDevices(homeItemList: List<HomeItemUIBean>?): List<HomeItemUIBean>? {
            if (homeItemList == null) return null
            val homeItemBeans: MutableList<HomeItemUIBean> = ArrayList()
            if (userRole <= 0) return homeItemBeans
            if (roomId == -1L) {
                homeItemBeans.addAll(homeItemList)
                if (homeItemBeans.size > 1) Collections.sort(homeItemBeans, clientSortComparator)
            } else if (roomId == -2L) {
                return homeItemBeans
            } else {
                for (uiBean: HomeItemUIBean in homeItemList) {
                    val belongs: List<Long?>? = uiBean.getRoomBelongList()
                    if (belongs != null && belongs.contains(roomId)) homeItemBeans.add(uiBean)
                }
                if (homeItemBeans.size > 1) Collections.sort(homeItemBeans, roomSortComparator)
            }
            return homeItemBeans
        }

        internal class RoomSortComparator : Comparator<HomeItemUIBean> {
            override fun compare(lhs: HomeItemUIBean, rhs: HomeItemUIBean): Int {
                return compareRoomSort(lhs, rhs)
            }

            fun compareRoomSort(lhs: HomeItemUIBean, rhs: HomeItemUIBean): Int {
                // Ascending order: with lhs 2 and rhs 5 the result is -1, so the smaller sort id
                // comes first.
                return if (rhs.getRoomSortId() > lhs.getRoomSortId()) -1 else if (rhs.getRoomSortId() == lhs.getRoomSortId()) 0 else 1
            }
        }

        internal class ClientSortComparator : Comparator<HomeItemUIBean> {
            override fun compare(lhs: HomeItemUIBean, rhs: HomeItemUIBean): Int {
                return compareClientSort(lhs, rhs)
            }

            fun compareClientSort(lhs: HomeItemUIBean, rhs: HomeItemUIBean): Int {
                // Descending order: with lhs 2 and rhs 5 the result is 1, so the larger client
                // sort id comes first.
                return if (rhs.getClientSortId() > lhs.getClientSortId()) 1 else if (rhs.getClientSortId() == lhs.getClientSortId()) 0 else -1
            }
        }

        init {
            // Looked up once; when it is null, userRole is always -999 and every list filters to
            // empty.
            familyService = AppServices.getServiceManager().getService(AbsFamilyService::class.java.name)
        }
    }
}
