/*
 * Binds devices into bypass-list rows, showing each one's icon from its URL with its device and
 * room names.
 */
package unnamed

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.homearmed.base.widget.adapter.BaseQuickAdapter
import com.tuya.smart.homearmed.protection.bean.AbnormalDeviceBean

/**
* 旁路列表
 *
 */
class BypassDeviceAdapter(list: List<AbnormalDeviceBean>) : BaseQuickAdapter<AbnormalDeviceBean, BaseAdapterViewHolder>(ProtectionResources.Layout.protection_item_device_bypass, list) {

    override fun bindItem(holder: BaseAdapterViewHolder?, item: AbnormalDeviceBean) {
        // With a null holder the nullable cast yields null, so the icon step is skipped.
        val icon = holder?.getView(ProtectionResources.Id.protection_dialog_device_avater_iv) as SimpleDraweeView?
        icon?.setImageURI(item.iconUrl)
        holder?.setText(ProtectionResources.Id.protection_dialog_device_name_tv, item.deviceName)
        holder?.setText(ProtectionResources.Id.protection_dialog_device_room_tv, item.roomName)
    }

}
