/*
 * Shows one gateway row per HomeStateBean. Each row looks up its device and room by deviceId in
 * TuyaHomeSdk's cached data, filling icon, name and room. The bean's state string then picks which
 * of four status views is visible.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.optimus.security.base.api.bean.armed.HomeStateBean
import com.tuya.smart.sdk.bean.DeviceBean

class GatewayListAdapter(
    private val context: Context,
    var homeStates: ArrayList<HomeStateBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type is ignored, so every row uses the gateway layout.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(group, i)
    }

    fun inflateViewHolder(view: ViewGroup, i: Int): GatewayViewHolder {
        val v = LayoutInflater.from(view.context).inflate(ProtectionResources.Layout.protection_layout_item_gateway,
                view, false)
        return GatewayViewHolder(v)
    }

    override fun getItemCount(): Int {
        // The count follows homeStates directly, so callers that change or replace it must notify
        // the adapter for the list to redraw.
        return homeStates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as GatewayViewHolder, position)
    }

    fun bindViewHolder(holder: GatewayViewHolder, i: Int) {
        // The device bean is nullable; when missing, the icon and name are set from null.
        var deviceBean: DeviceBean? = TuyaHomeSdk.getDataInstance().getDeviceBean(homeStates[i].deviceId)
        holder.iconView.setImageURI(deviceBean?.iconUrl)
        holder.nameView.setText(deviceBean?.name)

        var deviceRoomBean: RoomBean? = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(homeStates[i].deviceId)

        val roomName = deviceRoomBean?.name
        // A missing room bean or an empty room name collapses the room text.
        if (roomName.isNullOrEmpty()) {
            holder.roomView.visibility = View.GONE
        } else {
            holder.roomView.visibility = View.VISIBLE
        }
        // The text is set even when hidden, so a recycled row never keeps an old room name.
        holder.roomView.text = deviceRoomBean?.name
        // Only "0", "1", "-1" and "-2" are handled; any other string changes none of the status
        // views, so a recycled holder keeps the previous row's settings.
        when (homeStates[i].state) {
            "0" -> {
                holder.offlineView.visibility = View.VISIBLE
                holder.offlineIcon.visibility = View.VISIBLE
                holder.stateProgress.visibility = View.INVISIBLE
                holder.whiteIcon.visibility = View.INVISIBLE
                holder.offlineIcon.setImageResource(ProtectionResources.Drawable2.protection_ic_plaint)
            }
            "1" -> {
                // GONE removes the offline text from layout, while INVISIBLE on the three icons
                // keeps their space reserved.
                holder.offlineView.visibility = View.GONE
                holder.offlineIcon.visibility = View.VISIBLE
                holder.stateProgress.visibility = View.INVISIBLE
                holder.whiteIcon.visibility = View.INVISIBLE
                // The green gateway icon is tinted with the theme colour resolved through the
                // adapter's context.
                tintImageDrawable(holder.offlineIcon,
                        context,
                        ProtectionResources.Drawable2.protection_ic_gateway_green,
                        ProtectionResources.Color2.ty_theme_color_m1)
            }
            "-1" -> {
                holder.offlineView.visibility = View.GONE
                holder.offlineIcon.visibility = View.INVISIBLE
                holder.stateProgress.visibility = View.VISIBLE
                holder.whiteIcon.visibility = View.INVISIBLE
            }
            "-2" -> {
                holder.offlineView.visibility = View.GONE
                holder.offlineIcon.visibility = View.INVISIBLE
                holder.stateProgress.visibility = View.INVISIBLE
                holder.whiteIcon.visibility = View.VISIBLE
            }
        }
    }
}
