/*
 * Binds a mixed list of device rows for a mode setting screen: title rows, gateway rows,
 * sub-device rows and an empty gateway bottom row, each with its own layout. The full convert sets
 * a row's name, image, check icon and name color from its ModeSettingDeviceTypeBean. The payload
 * convert redraws just the check icon, and for gateways the name color, when notified with one of
 * two string keys. Selected items show a green icon tinted with the theme color, unselected ones a
 * separate unselected image. A gateway's name color depends on whether it has sub-devices and
 * whether all of them are unselected.
 */
package unnamed

import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.homearmed.protection.bean.ModeSettingDeviceTypeBean
import unnamed.ProtectionResources.Color
import unnamed.ProtectionResources.Drawable
import unnamed.ProtectionResources.Id
import unnamed.ProtectionResources.Layout
import unnamed.ProtectionResources.Str

typealias TypeBean = ModeSettingDeviceTypeBean

/**
 * The given list, which may be null, goes straight to MultiItemAdapter as the row data.
 */
class ModeSettingDeviceAdapter(list: MutableList<TypeBean>?) :
    MultiItemAdapter<TypeBean, BaseAdapterViewHolder>(list) {

    /**
     * View type keys; init maps each to its row layout, so a new type needs both a constant and an
     * addItemType call.
     */
    companion object {
        const val TYPE_GATEWAY = 0
        const val TYPE_SUB_DEVICE = 1
        const val TYPE_GATEWAY_BOTTOM = 2
        const val TYPE_TITLE_VIEW = 3
    }

    init {
        addItemType(TYPE_TITLE_VIEW, Layout.protection_item_device_list_top_tip)
        addItemType(TYPE_GATEWAY, Layout.protection_item_device_list_top)
        addItemType(TYPE_SUB_DEVICE, Layout.protection_item_mode_setting_device)
        addItemType(TYPE_GATEWAY_BOTTOM, Layout.protection_item_device_list_bottom)
    }

    override fun convert(helper: BaseAdapterViewHolder?, item: TypeBean?) {
        // Registers the row root for child clicks on every bind, whatever the row type.
        helper?.addChildClickViewIds(Id.protection_device_root_rl)

        // A null helper matches no branch, so nothing is bound.
        when (helper?.itemViewType) {
            TYPE_GATEWAY -> {
                item?.apply {
                    helper.setText(Id.protection_dialog_device_name_tv, productName)
                    helper.getView<SimpleDraweeView>(Id.protection_dialog_device_avater_iv)
                        .setImageURI(deviceUrl)
                    helper.setChecked(Id.protection_dialog_device_checked, true)
                    // isCheck picks the icon: tinted green when true, the unselected image when
                    // false.
                    if (isCheck) {
                        val zigbeeIcon =
                            helper.getView<ImageView>(Id.protection_dialog_device_checked)
                        zigbeeIcon.tintImageDrawable(
                            mContext,
                            Drawable.protection_ic_gateway_green,
                            Color.ty_theme_color_m1
                        )
                    } else {
                        helper.setImageResource(
                            Id.protection_dialog_device_checked,
                            Drawable.protection_ic_unselected
                        )
                    }
                    // Name color rule: with sub-devices, b3_n1 when all are unselected and b3_n6
                    // otherwise; without sub-devices, always b3_n1. The payload path repeats this
                    // rule, so both must change together.
                    if (hasSubDevice) {
                        helper.setChecked(Id.view_cut_line, true)
                        if (isAllSubDeviceUnSelected) {
                            helper.setTextColor(
                                Id.protection_dialog_device_name_tv,
                                ContextPermissionChecker.getColor(mContext, Color.ty_theme_color_b3_n1)
                            )
                        } else {
                            helper.setTextColor(
                                Id.protection_dialog_device_name_tv,
                                ContextPermissionChecker.getColor(mContext, Color.ty_theme_color_b3_n6)
                            )
                        }
                    } else {
                        helper.setChecked(Id.view_cut_line, false)
                        helper.setTextColor(
                            Id.protection_dialog_device_name_tv,
                            ContextPermissionChecker.getColor(mContext, Color.ty_theme_color_b3_n1)
                        )
                    }
                }
            }

            TYPE_SUB_DEVICE -> {
                // A null item leaves the recycled row's previous content in place.
                if (null != item) {
                    helper.getView<SimpleDraweeView>(Id.protection_dialog_device_avater_iv)
                        .setImageURI(item.deviceUrl)
                    helper.setText(Id.protection_dialog_device_name_tv, item.deviceName)
                    // Fixed sub-devices get no check icon image here, and the payload path returns
                    // early for them, so neither path sets their icon image.
                    if (item.isFixed) {
                        helper.setChecked(Id.protection_dialog_device_checked, false)
                        helper.setTextColor(
                            Id.protection_dialog_device_name_tv,
                            ContextPermissionChecker.getColor(mContext, Color.ty_theme_color_b3_n6)
                        )
                    } else {
                        helper.setChecked(Id.protection_dialog_device_checked, true)
                        helper.setTextColor(
                            Id.protection_dialog_device_name_tv,
                            ContextPermissionChecker.getColor(mContext, Color.ty_theme_color_b3_n1)
                        )
                        // Only non-fixed sub-devices show their selection state.
                        if (item.isCheck) {
                            val checkedIcon =
                                helper.getView<ImageView>(Id.protection_dialog_device_checked)
                            checkedIcon.tintImageDrawable(
                                mContext,
                                Drawable.protection_ic_gateway_green,
                                Color.ty_theme_color_m1
                            )
                        } else {
                            helper.setImageResource(
                                Id.protection_dialog_device_checked,
                                Drawable.protection_ic_unselected
                            )
                        }
                    }
                }
            }

            TYPE_TITLE_VIEW -> {
                // item must not be null here; isBottomTitle chooses the default-selected heading
                // over the selected heading.
                if (item?.isBottomTitle!!) {
                    helper.setText(Id.tv_name, Str.hs_home_security_mode_sensors_defualt_selected)
                } else {
                    helper.setText(Id.tv_name, Str.home_security_mode_sensors_selected)
                }
            }

            // Bottom rows bind nothing; their layout is shown as is.
            TYPE_GATEWAY_BOTTOM -> {}
        }
    }

    /**
     * Partial refresh: only the first payload is read and it must be a String; with no payloads
     * nothing is bound here.
     */
    override fun convert(helper: BaseAdapterViewHolder, item: TypeBean?, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val properties = payloads[0] as String
            // Redraws only the check icon of a non-fixed sub-device row, leaving name, image and
            // color as they are; e.g. an unfixed item whose isCheck became true gets the green
            // tinted icon.
            if (properties == "changeSelectedStatus") {
                if (helper.itemViewType == TYPE_SUB_DEVICE && item != null) {
                    if (item.isFixed) {
                        return
                    }
                    if (item.isCheck) {
                        val icon = helper.getView<ImageView>(Id.protection_dialog_device_checked)
                        icon.tintImageDrawable(
                            mContext,
                            Drawable.protection_ic_gateway_green,
                            Color.ty_theme_color_m1
                        )
                    } else {
                        helper.setImageResource(
                            Id.protection_dialog_device_checked,
                            Drawable.protection_ic_unselected
                        )
                    }
                }
            } else if (properties == "changeZigbeeNameStatus") {
                // Redraws a gateway row's check icon and name color with the same rules as the
                // full bind, but leaves name, image and the cut line untouched.
                if (helper.itemViewType == TYPE_GATEWAY && item != null) {
                    if (item.isCheck) {
                        val icon = helper.getView<ImageView>(Id.protection_dialog_device_checked)
                        icon.tintImageDrawable(
                            mContext,
                            Drawable.protection_ic_gateway_green,
                            Color.ty_theme_color_m1
                        )
                    } else {
                        helper.setImageResource(
                            Id.protection_dialog_device_checked,
                            Drawable.protection_ic_unselected
                        )
                    }
                    // E.g. hasSubDevice true and isAllSubDeviceUnSelected true gives b3_n1; with
                    // one sub-device still selected it gives b3_n6.
                    if (item.hasSubDevice) {
                        if (item.isAllSubDeviceUnSelected) {
                            helper.setTextColor(
                                Id.protection_dialog_device_name_tv,
                                ContextPermissionChecker.getColor(mContext, Color.ty_theme_color_b3_n1)
                            )
                        } else {
                            helper.setTextColor(
                                Id.protection_dialog_device_name_tv,
                                ContextPermissionChecker.getColor(mContext, Color.ty_theme_color_b3_n6)
                            )
                        }
                    } else {
                        helper.setTextColor(
                            Id.protection_dialog_device_name_tv,
                            ContextPermissionChecker.getColor(mContext, Color.ty_theme_color_b3_n1)
                        )
                    }
                }
            }
        }
    }
}
