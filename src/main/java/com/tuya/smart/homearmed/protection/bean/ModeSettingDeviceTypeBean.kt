/*
 * Holds one row of an arm mode's device list. The row kind is fixed at construction and reported
 * as the item type, while whoever builds the list sets the flags afterwards.
 */
package com.tuya.smart.homearmed.protection.bean

import com.tuya.smart.homearmed.base.widget.adapter.entity.MultiItemEntity

/**
 * A row of an arm mode's device list: a title tip, a gateway (with whether any of its
 * sub-devices is chosen), one of its sub-devices (chosen, or fixed in the mode), or the gateway's
 * footer; the kind is the row's item type.
 */
class ModeSettingDeviceTypeBean(private val type: Int) : MultiItemEntity {
    var productName: String? = null
    var deviceName: String? = null
    var deviceUrl: String? = null
    /**
     * Both start false, so a new row is unchosen and not fixed until they are set.
     */
    var isCheck: Boolean = false
    var isFixed: Boolean = false
    var hasSubDevice: Boolean = false
    var isAllSubDeviceUnSelected: Boolean = false
    var isBottomTitle: Boolean = false

    override fun getItemType(): Int = type
}
