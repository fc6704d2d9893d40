/*
 * Binds alarm contacts into rows that show a name and a phone number, and reports taps on the
 * phone row as child clicks.
 */
package unnamed

import com.tuya.smart.homearmed.base.widget.adapter.BaseQuickAdapter
import com.tuya.smart.optimus.security.base.api.bean.alarm.AlarmContactBean

class AlarmContactAdapter(
    list: List<AlarmContactBean>) : BaseQuickAdapter<AlarmContactBean, BaseAdapterViewHolder>(ProtectionResources.Layout.protection_item_call_phone_layout, list) {

    override fun bindItem(holder: BaseAdapterViewHolder?, item: AlarmContactBean) {
        holder?.setText(ProtectionResources.Id.homepage_item_username_tv, item.name)
        // An areaCode of "86" with phone "123" shows "86-123"; a null or empty code shows the bare
        // phone.
        if (item.areaCode.isNullOrEmpty())
            holder?.setText(ProtectionResources.Id.homepage_item_phone_tv, item.phone)
        else
            holder?.setText(ProtectionResources.Id.homepage_item_phone_tv, item.areaCode + "-" + item.phone)

        // The row container is the clickable child.
        holder?.addOnClickListener(intArrayOf(ProtectionResources.Id.homepage_alarm_phone_rl))

    }
}
