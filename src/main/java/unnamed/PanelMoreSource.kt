/*
 * Builds the rows of a device or group "more" settings menu as IMenuBean items and hands them to a
 * subclass for display. Each add method appends zero or more rows to a caller's list, depending on
 * the admin flag, share status, single bits of the device attribute fields, resource or config
 * flags, or service lookups. Some methods query the ThirdControlManager and add rows later from a
 * callback, then call refreshMenus themselves. refreshMenus sorts the list, stores it as the
 * current menu list and passes converted items to the abstract buildMenus. The admin flag is read
 * once at construction, and setDevInfo must run before methods that use the stored devId or
 * devPosition.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.TuyaUtil
import com.tuya.smart.commonbiz.api.AbsDeviceService
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.shortcut.IDeviceShortcutPlugin
import com.tuya.smart.commonbiz.shortcut.api.AbsShortcutService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.panel.base.bean.IMenuBean
import com.tuya.smart.panel.base.bean.PanelMoreConfigBean
import com.tuya.smart.panel.base.bean.RemoveEnum
import com.tuya.smart.panel.base.bean.ThirdControlBean
import com.tuya.smart.panel.base.data.source.IPanelMoreSource
import com.tuya.smart.panel.base.interactor.OffLineInteractor
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.uispec.list.bean.IUIItemBean

/**
 * Subclasses implement buildMenus and choose which add methods to call and with which order
 * values. The order floats are what sortMenus later sorts on, so a caller's call order does not
 * set row order.
 */
abstract class PanelMoreSource(ctx: Context): IPanelMoreSource {

    /**
     * getVersion returns this value, and addGroupCreateMenu uses it as the threshold for the mesh
     * device's cadv.
     */
    private val version: String = "1.0.2"
    /**
     * Log tag used when getGroupBean cannot parse an id as a number.
     */
    private var tag = "BasePanelMoreSource"

    private var context: Context = ctx
    /**
     * Created in init and never reassigned here, yet every use goes through ?., so a null value
     * would skip the async queries silently.
     */
    private var dataSource: ThirdControlManager? = null
    /**
     * Written only by refreshAdminStatus and read by most add methods to hide management rows from
     * non-admins; stays false if no home bean is ever found.
     */
    private var admin: Boolean = false
    private var enabled: Boolean = true

    private var devName: String? = ""
    /**
     * Empty until setDevInfo runs, and with that value addRemoteControlMenu returns without adding
     * anything.
     */
    private var devId: String = ""
    private var devPosition: String? = ""

    /**
     * Replaced whole by refreshMenus. loadOffLineStatus updates rows in this stored list, not in
     * any list a caller is still building.
     */
    private var menuList = ArrayList<IMenuBean>()

    /**
     * dataSource is assigned before refreshAdminStatus runs. Because refreshAdminStatus is open, a
     * subclass override runs here before the subclass's own properties are initialized.
     */
    init {
        dataSource = ThirdControlManager()

        refreshAdminStatus()
    }

    /**
     * Open, so a subclass can change the threshold that addGroupCreateMenu compares the mesh
     * device's cadv against.
     */
    open fun getVersion(): String{
        return version
    }

    protected fun isAdmin() = admin

    protected fun getDevId() = devId

    protected fun getDevName() = devName

    protected fun getContext() = context

    protected fun getMenuList() = menuList

    /**
     * Stores the values without checks. A null devPosition is shown as an empty value by
     * addBasicInfoMenus, and a null devName is kept as null.
     */
    override fun setDevInfo(devId: String, devName: String?, devPosition: String?) {
        this.devPosition = devPosition
        this.devName = devName
        this.devId = devId
    }

    /**
     * When the home bean lookup returns null, admin keeps its previous value instead of being
     * reset, so a second call cannot drop rights set by an earlier one.
     */
    open fun refreshAdminStatus() {
        var s = ServiceManager.getInstance().getService<AbsFamilyService>(AbsFamilyService::class.java.name)
        // With no service registered, 0L is passed to getHomeBean.
        var gid = if(s!= null) s.b() else 0L
        val homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(gid)
        if (homeBean != null) {
            admin = homeBean.isAdmin
        }
    }

    /**
     * Adds the image, name and position rows, all with the header type. The third argument is "1"
     * for admins and "0" otherwise; with admin true all three rows get "1". The position value is
     * read from the field set by setDevInfo, not from a parameter.
     */
    open fun addBasicInfoMenus(menuBeanList: MutableList<IMenuBean>, devImg: String?, deviceName: String?) {
        val admin = if (isAdmin()) "1" else "0"

        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.ty_activator_dev_img),
                        devImg,
                        admin,
                        AppResources2.ActionIds.action_show_dev_img.toString(),
                        PanelMoreConstants.accessor.getDeviceImageType(),
                        PanelMoreConstants.accessor.getHeaderType()
                )
        )

        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.ty_activator_dev_name),
                        deviceName,
                        admin,
                        AppResources2.ActionIds.action_rename.toString(),
                        PanelMoreConstants.accessor.getDeviceNameType(),
                        PanelMoreConstants.accessor.getHeaderType()
                )
        )

        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.ty_activator_dev_position),
                        devPosition ?: "",
                        admin,
                        AppResources2.ActionIds.action_dev_position.toString(),
                        PanelMoreConstants.accessor.getDevicePositionType(),
                        PanelMoreConstants.accessor.getHeaderType()
                )
        )
    }

    /**
     * Direct lookup in the SDK cache; null when the id is unknown.
     */
    open fun getDeviceBean(devId: String): DeviceBean? {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId)
    }

    /**
     * Only ids that parse as a Long reach the group lookup. For example, "12345" is looked up as
     * group 12345, while "abc" throws NumberFormatException, is logged and yields null.
     */
    open fun getGroupBean(devId: String): GroupBean? {
        try {
            val groupId = devId.toLong()
            return TuyaHomeSdk.getDataInstance().getGroupBean(groupId)
        } catch (t: Exception) {
            L.d(tag, "not a group")
        } catch (t: Throwable) {
        }
        return null
    }

    /**
     * Adds a section heading only. The heading row itself is built by addSubheading.
     */
    open fun addOtherSection(menuBeanList: MutableList<IMenuBean>, order: Float){
        val name: String = context.getString(AppResources2.AppStringRes.ty_device_detail_section_other)
        addSubheading(menuBeanList, name, order, PanelMoreConstants.accessor.getSectionOtherType())
    }

    /**
     * Added for every device and group, with no admin or share checks.
     */
    open fun addHelpMenu(menuBeanList: MutableList<IMenuBean>, order: Float) {
        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.help_and_feedback),
                        "1",
                        AppResources2.ActionIds.action_feedback.toString(),
                        order,
                        PanelMoreConstants.accessor.getHelpAndFeedbackType()
                )
        )
    }

    /**
     * Shared devices never get this row. Otherwise the row is added when bit 0x400 of
     * baseAttribute is set: a value of 0x401 masks to 0x400 and adds it, while 0x3FF masks to 0
     * and skips it.
     */
    open fun addNetworkStatusMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        if (isShareDevice(mDeviceBean)) {
            return
        }
        if ((mDeviceBean.baseAttribute and 0x400L) != 0L) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.ty_device_network_status_init),
                            context.getString(AppResources2.AppStringRes.ty_device_network_check_immediately),
                            "1",
                            AppResources2.ActionIds.action_dev_network_check.toString(),
                            order,
                            PanelMoreConstants.accessor.getCheckDeviceNetworkType())
            )
        }
    }

    /**
     * Needs admin rights, an unshared device and at least one entry in otaUpgradeModes. The row's
     * value is the no-update title text, and false is passed as the last argument.
     */
    open fun addFirmwareUpdateMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        if (!admin) return
        if (isShareDevice(mDeviceBean)) return
        // The null check must come first, because otaUpgradeModes comes from a Java bean and the
        // isNotEmpty call below would throw on null.
        if(mDeviceBean.otaUpgradeModes == null) return
        val list = mDeviceBean.otaUpgradeModes
        if (list.isNotEmpty() ) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.check_firmware_update),
                            context.getString(AppResources2.AppStringRes.firmware_no_update_title),
                            "1",
                            AppResources2.ActionIds.action_check_update.toString(),
                            order,
                            PanelMoreConstants.accessor.getCheckFirmwareUpdateType(),
                            false
                    )
            )
        }
    }

    /**
     * Added only for unshared infrared gateways, and only when the family service gives a nonzero
     * value, devId has been set and the device service exists. The value text shows the stored
     * open or close state for that pair of ids.
     */
    open fun addRemoteControlMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        if (isShareDevice(mDeviceBean)) return

        if (!mDeviceBean.isInfraredWifi) return

        var s = ServiceManager.getInstance().getService<AbsFamilyService>(AbsFamilyService::class.java.name)
        var gid = if(s!= null) s.b() else 0L
        if(gid == 0L || TextUtils.isEmpty(devId)) return

        val type: AbsDeviceService? = AppServices.getService(AbsDeviceService::class.java.name)
        if(type == null) return

        // isOpen picks the open or the closed string for the value column; nothing is toggled
        // here.
        var isOpen = type.getRemoteControlDisplay().isDisplayed(gid, devId)
        val string =
                if (isOpen)
                    context.getString(AppResources2.AppStringRes.ty_device_detail_open)
                else
                    context.getString(AppResources2.AppStringRes.ty_device_detail_close)

        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.ty_device_detail_display_remote_control),
                        string, "1",
                        AppResources2.ActionIds.action_show_control.toString(),
                        order,
                        PanelMoreConstants.accessor.getShowInfraredGatewaySubDeviceType(),
                        false
                )
        )
    }

    /**
     * Hidden for shared devices; there is no admin check.
     */
    open fun addDeviceInfoMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        if (isShareDevice(mDeviceBean)) return

        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.ty_equipment_information),
                        "1",
                        AppResources2.ActionIds.action_dev_info.toString(),
                        order,
                        PanelMoreConstants.accessor.getDeviceInfoType()
                )
        )
    }

    /**
     * The caller decides visibility through mShowShareFrom. Its "0" flag differs from the "1" used
     * by the other rows, as this row only displays who shared the device.
     */
    open fun addSharedFromMenu(
            menuBeanList: MutableList<IMenuBean>,
            mShareFromContent: String?,
            mShowShareFrom: Boolean,
            order: Float
    ) {
        if (!mShowShareFrom) return
        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.ty_share_beshared),
                        mShareFromContent,
                        "0",
                        AppResources2.ActionIds.action_dev_from.toString(),
                        order,
                        PanelMoreConstants.accessor.getDeviceFromType()
                )
        )
    }

    open fun addSceneMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        // A resource flag can turn scene rows off for the whole app before any device check.
        if (!context.getResources().getBoolean(AppResources2.AppBoolRes.is_scene_support)) return

        if (mDeviceBean.isBleMeshWifi || mDeviceBean.is433Wifi || mDeviceBean.isZigBeeWifi || mDeviceBean.isInfraredWifi) {
            // no scene menu for BLE mesh, 433, Zigbee and infrared gateways
            return
        }

        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.ty_scene_and_automation),
                        "1",
                        AppResources2.ActionIds.action_smart_and_auto.toString(),
                        order,
                        PanelMoreConstants.accessor.getSceneAndAutomationType()
                )
        )
    }

    /**
     * Accepts a null bean and then adds nothing. Otherwise bit 0x1000000000 of attribute (bit 36)
     * decides; for example, 0x1000000001 masks to nonzero and adds the row.
     */
    open fun addSyncControlMenu(
            menuBeanList: MutableList<IMenuBean>,
            bean: DeviceBean?,
            order: Float
    ) {
        if (bean != null && (bean.attribute and 0x1000000000L) != 0L) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.ty_sync_control_item),
                            "1",
                            AppResources2.ActionIds.action_sync_control.toString(),
                            order,
                            PanelMoreConstants.accessor.getSyncControlType()
                    )
            )
        }
    }

    /**
     * Uses the devId argument, not the stored field. It returns early for a zero value from the
     * family service, an empty id, or a missing shortcut service, and adds the row only when the
     * plugin's a(context, request) returns true.
     */
    open fun addShortcutMenu(menuBeanList: MutableList<IMenuBean>, devId: String, order: Float) {
        var s = ServiceManager.getInstance().getService<AbsFamilyService>(AbsFamilyService::class.java.name)
        var gid = if(s!= null) s.b() else 0L
        if(gid == 0L || TextUtils.isEmpty(devId)) return

        val service: AbsShortcutService? = AppServices.getServiceManager()
                .getService(AbsShortcutService::class.java.name)
        if(service == null) return

        val plugin: IDeviceShortcutPlugin? = service.a(context, 1) as IDeviceShortcutPlugin?
        val request: ShortcutRequest = ShortcutParams(context, devId, gid)
        // A missing plugin skips quietly, like the missing-service case
        // above.
        if(plugin==null) return
        // The request carries the context, the device id and the family service value, so the
        // plugin decides per device.
        if(plugin.a(context, request)){
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.panel_add_shortcut),
                            "1",
                            AppResources2.ActionIds.action_add_shortcut.toString(),
                            order,
                            PanelMoreConstants.accessor.getAddIconToHomeScreenType()
                    )
            )
        }
    }

    /**
     * Admin-only and unshared only, since a shared device cannot be reshared from here.
     */
    open fun addShareMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        if (!admin) return
        if (isShareDevice(mDeviceBean)) return

        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.menu_title_share),
                        "1",
                        AppResources2.ActionIds.action_share.toString(),
                        order,
                        PanelMoreConstants.accessor.getPanelShareType()
                )
        )
    }

    /**
     * Requires admin rights, group support and an unshared device. Plain devices get the row
     * directly. Zigbee sub-devices also need their mesh device to be found and to pass the cadv
     * comparison.
     */
    protected fun addGroupCreateMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        if (!admin) return
        if (!mDeviceBean.isSupportGroup) return
        if (isShareDevice(mDeviceBean)) return

        if (!mDeviceBean.isZigBeeSubDev) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.group_create),
                            "1",
                            AppResources2.ActionIds.action_add_group.toString(),
                            order,
                            PanelMoreConstants.accessor.getGroupCreateType()
                    )
            )
        } else {
            // Without a mesh id there is no device whose cadv can be checked, so the row is left
            // out.
            if (mDeviceBean.getMeshId() == null) return
            val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceBean.getMeshId())
            // The row appears only when compareVersion returns zero or more. A mesh device that is
            // missing from the cache also leaves it out.
            if (deviceBean != null && TuyaUtil.compareVersion(deviceBean.getCadv(), getVersion()) >= 0) {
                menuBeanList.add(
                        IMenuBean(
                                context.getString(AppResources2.AppStringRes.group_create),
                                "1",
                                AppResources2.ActionIds.action_add_group.toString(),
                                order,
                                PanelMoreConstants.accessor.getGroupCreateType()
                        )
                )
            }
        }
    }

    /**
     * Admin-only, for unshared groups whose type is 0. It uses the same action id and type as
     * addShareMenu, and its title comes from the application context, not the stored one.
     */
    open fun addGroupShareMenu(menuBeanList: MutableList<IMenuBean>, groupBean: GroupBean, order: Float) {
        if (!admin) return
        if (isShareGroup(groupBean)) return
        if (groupBean.type != 0) return
        menuBeanList.add(
                IMenuBean(
                        TuyaSdk.getApplication().getString(AppResources2.AppStringRes.ty_panel_share_group),
                        "1",
                        AppResources2.ActionIds.action_share.toString(),
                        order,
                        PanelMoreConstants.accessor.getPanelShareType()
                )
        )
    }

    /**
     * Unlike addSceneMenu, this checks only the resource flag, with no device type exclusions.
     */
    open fun addGlobalSceneMenu(menuBeanList: MutableList<IMenuBean>, order: Float) {
        if (context.getResources().getBoolean(AppResources2.AppBoolRes.is_scene_support)) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.ty_scene_and_automation),
                            "1",
                            AppResources2.ActionIds.action_smart_and_auto.toString(),
                            order,
                            PanelMoreConstants.accessor.getSceneAndAutomationType()
                    )
            )
        }
    }

    /**
     * Admin-only and unshared, gated on bit 0x100000000 (bit 32) of attribute.
     */
    open fun addMultiControlLinkMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        if (!admin) return
        if (isShareDevice(mDeviceBean)) return
        if ((mDeviceBean.attribute and 0x100000000L) != 0L) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.ty_device_bind_multi_control_link),
                            "1",
                            AppResources2.ActionIds.action_mutil_switch_link.toString(),
                            order,
                            PanelMoreConstants.accessor.getBindMultiControlLinkType()
                    )
            )
        }
    }

    /**
     * Admin-only and unshared, gated on bit 0x20000000 (bit 29) of attribute.
     */
    open fun addLinkMenu(menuBeanList: MutableList<IMenuBean>, mDeviceBean: DeviceBean, order: Float) {
        if (!admin) return
        if (isShareDevice(mDeviceBean)) return

        if ((mDeviceBean.attribute and 0x20000000L) != 0L) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.menu_title_link),
                            "1",
                            AppResources2.ActionIds.action_link.toString(),
                            order,
                            PanelMoreConstants.accessor.getLinkDeviceType()
                    )
            )
        }
    }

    /**
     * The value column shows the member count as text. For example, three deviceBeans give "3",
     * and a null list gives "0".
     */
    open fun addEditGroupMenu(menuBeanList: MutableList<IMenuBean>, groupBean: GroupBean, order: Float) {
        if (!admin) return
        if (isShareGroup(groupBean)) return
        val groupBeans = groupBean.deviceBeans
        val size = groupBeans?.size ?: 0
        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.group_edit_devices),
                        "" + size.toString(),
                        "1",
                        AppResources2.ActionIds.action_edit_group.toString(),
                        order,
                        PanelMoreConstants.accessor.getGroupEditDevicesType()
                )
        )
    }

    /**
     * Adds an untitled row of the empty type that carries the integer, which may be null, as its
     * payload.
     */
    open fun addCountMenu(menuBeanList: MutableList<IMenuBean>, integer: Int?, order: Float) {
        menuBeanList.add(
                IMenuBean(
                        "",
                        "0",
                        "",
                        order,
                        PanelMoreConstants.accessor.getEmptyType(),
                        integer
                )
        )
    }

    /**
     * Shared devices get a remove-share row and return at once, so they never also get the admin
     * row. Non-shared devices get a remove-device row only for admins, and other users get no
     * footer. Both rows use the same action id and are told apart by the RemoveEnum value.
     */
    open fun addRemoveDeviceMenu(
            menuBeanList: MutableList<IMenuBean>,
            mDeviceBean: DeviceBean,
            order: Float
    ) {
        if (isShareDevice(mDeviceBean)) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.ty_share_delete),
                            "1",
                            AppResources2.ActionIds.action_unconnect.toString(),
                            order,
                            PanelMoreConstants.accessor.getFooterType(),
                            RemoveEnum.REMOVE_SHARE
                    )
            )
            return
        }
        if (admin) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.cancel_connect),
                            "1",
                            AppResources2.ActionIds.action_unconnect.toString(),
                            order,
                            PanelMoreConstants.accessor.getFooterType(),
                            RemoveEnum.REMOVE_DEVICE
                    )
            )
        }
    }

    /**
     * Same branching as addRemoveDeviceMenu, but for groups: shared groups get REMOVE_SHARE, and
     * admins of unshared groups get REMOVE_GROUP with the dismiss title.
     */
    open fun addRemoveGroupMenu(menuBeanList: ArrayList<IMenuBean>, mGroupBean: GroupBean, order: Float) {
        if (isShareGroup(mGroupBean)) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.ty_share_delete),
                            "1",
                            AppResources2.ActionIds.action_unconnect.toString(),
                            order,
                            PanelMoreConstants.accessor.getFooterType(),
                            RemoveEnum.REMOVE_SHARE
                    )
            )
            return
        }
        if (admin) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.group_dismiss),
                            "1",
                            AppResources2.ActionIds.action_unconnect.toString(),
                            order,
                            PanelMoreConstants.accessor.getFooterType(),
                            RemoveEnum.REMOVE_GROUP
                    )
            )
        }
    }

    /**
     * Adds nothing right away. The caller's list is changed later, inside the callback, and is
     * then sorted and rebuilt. A null or empty result, or an error, leaves the list and the
     * display unchanged.
     */
    open fun addThirdPartyControls(menuBeanList: ArrayList<IMenuBean>, devId: String, order: Float) {
        dataSource?.queryThirdControlList(devId, object: ITuyaResultCallback<List<ThirdControlBean>> {
            override fun onSuccess(result: List<ThirdControlBean>?) {
                if(result == null || result!!.isEmpty()) return
                addThirdControlSection(menuBeanList, result!!, order)
                refreshMenus(menuBeanList)
            }

            override fun onError(errorCode: String?, errorMsg: String?) { }
        })
    }

    /**
     * Nothing is refreshed here. The callback hands the support flag to addOfflineWarning, which
     * also starts the status query.
     */
    open fun addOffLineControls(menuBeanList: MutableList<IMenuBean>, devId: String, order: Float){
        dataSource?.checkOffLineSupport(devId, object: OffLineInteractor.IsSupportOffLineCallback {
            override fun onSupportChecked(support: Boolean) {
                addOfflineWarning(menuBeanList, support, order)
            }
        })
    }

    /**
     * Does nothing when support is false. Otherwise it adds a heading at order minus 0.1 and a
     * warning row at order; for order 5.0 the heading gets 4.9, so both keep their place next to
     * each other.
     */
    protected fun addOfflineWarning(menuBeanList: MutableList<IMenuBean>, support: Boolean, order: Float) {
        if (!support) return

        var title = context.getString(AppResources2.AppStringRes.ty_activator_dev_off_line_warn)

        addSubheading(menuBeanList, title, order - 0.1f, PanelMoreConstants.accessor.getOffLineWarnType())
        menuBeanList.add(
                IMenuBean(
                        context.getString(AppResources2.AppStringRes.ty_activator_off_line_warn),
                        "1",
                        "",
                        order,
                        PanelMoreConstants.accessor.getOffLineWarnType(),
                        true
                )
        )
        // The status query updates only the list stored by the last refreshMenus, so the rows just
        // added are updated only if that stored list is this same list.
        loadOffLineStatus()
    }

    /**
     * Heading rows use "0", an empty action and the given model, and are marked as SUBHEADING so
     * they differ from regular rows that share the model.
     */
    protected fun addSubheading(menuBeanList: MutableList<IMenuBean>, title: String, order: Float, model: String?) {
        val bean = IMenuBean(
                title,
                "0",
                "",
                order,
                model
        )
        bean.setMenuTypeEnum(IMenuBean.MenuTypeEnum.SUBHEADING)
        menuBeanList.add(bean)
    }

    /**
     * Lists of fewer than two rows are left as they are; longer ones are sorted in place with
     * MenuOrderComparator.
     */
    open fun sortMenus(mMenuBeanList: ArrayList<IMenuBean>){
        if (mMenuBeanList.size > 1) {
            CollectionUtils.sortWith(mMenuBeanList, MenuOrderComparator())
        }
    }

    /**
     * Queries by the stored devId. For each stored row whose tag equals the offline warn type,
     * switchMode becomes 1 when status is true and 0 when false, and the stored list is then
     * rebuilt.
     */
    open fun loadOffLineStatus() {
        dataSource?.queryOffLineStatus(devId, object: OffLineInteractor.OffLineStatusCallback {
            override fun onStatusLoaded(status: Boolean) {
                for (bean in getMenuList()) {
                    if (bean.tag.equals(PanelMoreConstants.accessor.getOffLineWarnType())) {
                        if (status)
                            bean.switchMode = 1
                        else
                            bean.switchMode = 0
                    }
                }
                refreshMenus(getMenuList())
            }
        })
    }

    /**
     * Queries by the stored devId. The row is added and the list refreshed only when the callback
     * reports true, and errors are ignored.
     */
    open fun addMigrationMenu(menuBeanList: ArrayList<IMenuBean>, order: Float) {
        dataSource?.checkDeviceFlag(devId, object: ITuyaResultCallback<Boolean> {
            override fun onSuccess(result: Boolean?) {
                if(!result!!) return

                menuBeanList.add(
                        IMenuBean(
                                context.getString(AppResources2.AppStringRes.ty_migration_toolbar_title),
                                "1",
                                AppResources2.ActionIds.action_migration.toString(),
                                order,
                                PanelMoreConstants.accessor.getSubDeviceMigrateType()
                        )
                )
                refreshMenus(menuBeanList)
            }

            override fun onError(errorCode: String?, errorMsg: String?) { }
        })
    }

    /**
     * Needs admin rights and bit 0x1000 of devAttribute. The OEM config key "open_device_network"
     * defaults to true when unset. Unlike the other sync add methods, this one refreshes right
     * after adding.
     */
    open fun addNetPoolMenu(menuBeanList: ArrayList<IMenuBean>, deviceBean: DeviceBean, order: Float) {
        if(!admin) return
        if ((deviceBean.devAttribute and 0x1000L) == 0L) return

        if(OemConfigs.getBoolean("open_device_network", true)) {
            menuBeanList.add(
                    IMenuBean(
                            context.getString(AppResources2.AppStringRes.ty_net_pool_set_device_net),
                            "1",
                            AppResources2.ActionIds.action_device_net_info.toString(),
                            order,
                            PanelMoreConstants.accessor.getDeviceNetInfoType()
                    )
            )
            refreshMenus(menuBeanList)
        }
    }

    /**
     * Adds a heading at order minus 0.1 and one untitled row that carries the whole result list,
     * so the controls render as a single item.
     */
    protected fun addThirdControlSection(menuBeanList: MutableList<IMenuBean>, result: List<ThirdControlBean>, order: Float) {
        val title = context.getString(AppResources2.AppStringRes.ty_device_detail_section_control)
        addSubheading(menuBeanList, title, order - 0.1f, PanelMoreConstants.accessor.getThirdPartyControlType())

        menuBeanList.add(
                IMenuBean(
                        "",
                        "0",
                        "",
                        order,
                        PanelMoreConstants.accessor.getThirdPartyControlType(),
                        result
                )
        )
    }

    /**
     * Receives the converted items after each refreshMenus; rows are sorted before they arrive
     * here.
     */
    protected abstract fun buildMenus(menuItems: List<IUIItemBean>)

    /**
     * The list is stored before buildMenus runs, so a subclass reading getMenuList during the
     * build sees the new rows. Later offline status updates also work on this stored list.
     */
    open fun refreshMenus(menuBeanList: ArrayList<IMenuBean>) {
        sortMenus(menuBeanList)
        this.menuList = menuBeanList
        buildMenus(MenuItemConverter.buildMenuItems(menuBeanList))
    }

    /**
     * Title, order and url all come from the config bean, and the url is passed as the row's
     * payload.
     */
    open fun addWebMenu(menuBeanList: MutableList<IMenuBean>, panelMoreConfigBean: PanelMoreConfigBean) {
        menuBeanList.add(
                IMenuBean(
                        panelMoreConfigBean.title,
                        "1",
                        AppResources2.ActionIds.action_goto_web.toString(),
                        panelMoreConfigBean.order,
                        PanelMoreConstants.accessor.getGotH5Type(),
                        panelMoreConfigBean.url
                )
        )
    }

    /**
     * Open so that subclasses can change what counts as shared. Nearly every add method that takes
     * a device checks this first.
     */
    open fun isShareDevice(mDeviceBean: DeviceBean): Boolean { return mDeviceBean.isShare }

    open fun isShareGroup(mGroupBean: GroupBean): Boolean { return mGroupBean.isShare }
}
