/*
 * Binds a mixed alarm-record list of title rows and message rows, picking the layout and the
 * binding path from each item's itemType.
 */
package unnamed

import android.text.TextUtils

import com.tuya.smart.homearmed.base.widget.adapter.entity.MultiItemEntity
import com.tuya.smart.homearmed.protection.bean.AlarmContentBean
import com.tuya.smart.homearmed.protection.bean.AlarmTitleBean

/**
 * des:告警记录列表
 */

class AlarmListAdapter2(
    data: List<MultiItemEntity>
) : MultiItemAdapter<MultiItemEntity, BaseAdapterViewHolder>(data) {

    /**
     * Type 1 maps to the title layout and type 2 to the message layout; bindItem uses the same two
     * numbers.
     */
    init {
        addItemType(1, ProtectionResources.Layout.protection_security_item_alarm_title_message)
        addItemType(2, ProtectionResources.Layout.protection_security_item_alarm_message)
    }

    /**
     * A null holder is skipped; item types other than 1 and 2 get no binding.
     */
    override fun bindItem(holder: BaseAdapterViewHolder?, item: MultiItemEntity) {
        if (holder == null)
            return

        when (item.itemType) {
            1 -> {
                // An item reporting type 1 must be an AlarmTitleBean, or this cast throws.
                val titleBean = item as AlarmTitleBean
                holder.setText(ProtectionResources.Id.homepage_item_alarm_type_tv, titleBean.title)
                holder.setText(ProtectionResources.Id.homepage_item_alarm_time_tv, titleBean.createDate)
                m()
            }

            2 -> {
                // Likewise, type 2 items must be AlarmContentBean.
                val messageBean = item as AlarmContentBean

                // With both names empty the whole title area is hidden; otherwise deviceName
                // "Door" and roomName "Hall" give "Door[Hall]", and only roomName gives "Hall".
                if (TextUtils.isEmpty(messageBean.deviceName)
                    && TextUtils.isEmpty(messageBean.roomName)) {
                    holder.setVisible(ProtectionResources.Id.homepage_item_alarm_title_rl, false)
                } else {
                    holder.setVisible(ProtectionResources.Id.homepage_item_alarm_title_rl, true)
                    val titleBuilder = StringBuilder()
                    if (!TextUtils.isEmpty(messageBean.deviceName)) {
                        titleBuilder.append(messageBean.deviceName)
                        if (!TextUtils.isEmpty(messageBean.roomName))
                            titleBuilder.append("[").append(messageBean.roomName).append("]")
                    } else {
                        titleBuilder.append(messageBean.roomName)
                    }

                    holder.setText(ProtectionResources.Id.homepage_item_alarm_title_tv, titleBuilder.toString())
                }
            }
        }
    }
}
