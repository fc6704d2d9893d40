/*
 * Feeds a RecyclerView with abnormal devices from a mutable bean list. It inflates one row layout
 * per item and fills that row's icon, name and state text from the bean at the same position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.homearmed.protection.bean.AbnormalDeviceBean

/**
 * 防护模式-防护中的异常设备列表
 */
class AbnormalDeviceAdapter(data: ArrayList<AbnormalDeviceBean>) : RecyclerView.Adapter<AbnormalDeviceViewHolder>() {

    /**
     * Read on every count and bind, so after changing or replacing it the adapter must be notified
     * for the list to redraw.
     */
    var data: ArrayList<AbnormalDeviceBean> = data

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): AbnormalDeviceViewHolder {
        return LayoutInflater.from(view.context).run {
            inflate(R.layout.protection_layout_item_abnormal_devices, view, false)
        }.let { AbnormalDeviceViewHolder(it) }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: AbnormalDeviceViewHolder, index: Int) {
        data[index].let {
            holder.iconView.setImageURI(it.iconUrl)
            holder.nameView.text = it.deviceName
            // The state text shows the room name, not a device status.
            holder.stateView.text = it.roomName
        }
    }

}
