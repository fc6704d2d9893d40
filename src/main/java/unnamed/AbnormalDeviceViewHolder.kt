/*
 * Caches the icon, name and state views of one abnormal-device row when the holder is built, so
 * binding code sets them without repeated lookups.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

class AbnormalDeviceViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes construction throw if the inflated row lacks this id.
     */
    val iconView: SimpleDraweeView = itemView.findViewById(ProtectionResources.Id.mAbnormalDevIconIv)!!

    val nameView: TextView = itemView.findViewById(ProtectionResources.Id.mAbnormalDevNameTv)!!

    val stateView: TextView = itemView.findViewById(ProtectionResources.Id.mAbnormalDevStateTv)!!

}
