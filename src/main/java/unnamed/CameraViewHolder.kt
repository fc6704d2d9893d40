/*
 * Holds the five views of one camera row, looked up once per inflated item so the adapter can
 * reach them directly. Each lookup is asserted non-null, so a layout lacking any of these ids
 * throws when the holder is built.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.homearmed.camera.proxy.widget.HomeSecurityMultiCameraVideoView

/**
 *  CameraListAdapter 的 ViewHolder
 */
internal class CameraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val coverView: SimpleDraweeView = itemView.findViewById<SimpleDraweeView>(R.id.iv_video)!!
    val videoView: HomeSecurityMultiCameraVideoView = itemView.findViewById<HomeSecurityMultiCameraVideoView>(R.id.mcv_video)!!
    val playIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_play)!!
    val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
    val goPanel: View = itemView.findViewById<View>(R.id.view_go_panel)!!
}
