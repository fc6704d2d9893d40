/*
 * Holds the views of one gateway row, found once when the holder is created; GatewayListAdapter
 * fills icon, name and room and toggles the status views by state.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

/**
 * gateway item view holder
 *
 */
class GatewayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each !! makes construction throw if the layout lacks the id.
     */
    val iconView: SimpleDraweeView = itemView.findViewById(ProtectionResources.Id.armed_gateway_iv)!!

    val nameView: TextView = itemView.findViewById(ProtectionResources.Id.armed_gateway_name_tv)!!

    val roomView: TextView = itemView.findViewById(ProtectionResources.Id.armed_gateway_room_tv)!!

    /**
     * This text and the three views below are the status views that GatewayListAdapter shows or
     * hides per state string.
     */
    val offlineView: TextView = itemView.findViewById(ProtectionResources.Id.armed_gateway_offline_tv)!!

    val offlineIcon: ImageView = itemView.findViewById(ProtectionResources.Id.armed_gateway_offline_iv)!!

    val stateProgress: ProgressBar = itemView.findViewById(ProtectionResources.Id.armed_gateway_state_pb)!!

    val whiteIcon: ImageView = itemView.findViewById(ProtectionResources.Id.armed_gateway_white_iv)!!

}
