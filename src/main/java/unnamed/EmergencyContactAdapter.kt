/*
 * Binds emergency contacts into swipe-list rows showing full name and phone, with mode deciding
 * between a plain arrow and a delete icon plus drag handle. In the editable mode, pressing the
 * arrow starts dragging the row inside the SwipeMenuRecyclerView. Taps on the row and on the
 * delete icon are reported as child clicks.
 */
package unnamed

import android.view.MotionEvent
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.homearmed.base.widget.adapter.BaseQuickAdapter
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView

class EmergencyContactAdapter(
    private val mode: Int, data: List<EmergencyContactBean>
) : BaseQuickAdapter<EmergencyContactBean, BaseAdapterViewHolder>(ProtectionResources.Layout.protection_layout_emergency_item, data) {

    override fun bindItem(holder: BaseAdapterViewHolder?, bean: EmergencyContactBean?) {
        // The name is first name, a space, then last name.
        val name = StringBuilder().append(bean?.firstName).append(" ")
            .append(bean?.lastName)
        holder?.setText(ProtectionResources.Id.protection_emergency_name_tv, name.toString())
        holder?.setText(ProtectionResources.Id.protection_emergency_phone_tv, bean?.phone)
        // Mode 0 shows the next arrow and hides delete; every other mode shows delete and keeps
        // the arrow as a handle.
        if (mode == 0) {
            holder?.setImageResource(ProtectionResources.Id.protection_emergency_right_tv, ProtectionResources.Drawable2.protection_ic_next_arrow)
            holder?.setVisible(ProtectionResources.Id.protection_emergency_delete_iv, false)
        } else {
            holder?.setShown(ProtectionResources.Id.protection_emergency_delete_iv, true)
            if (holder != null) {
                // The cast to SwipeMenuRecyclerView below throws if the adapter is attached to
                // another RecyclerView type.
                val arrow = holder.getView(ProtectionResources.Id.protection_emergency_right_tv) as ImageView?
                arrow?.setOnTouchListener { v, event ->
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        // pressing the arrow starts dragging this item in the swipe list
                        (getRecyclerView() as SwipeMenuRecyclerView).startItemDrag(holder.setTag(ProtectionResources.Id.protection_emergency_right_tv, "") as RecyclerView.ViewHolder)
                    }
                    // Returning false leaves the touch unconsumed, so the arrow view still gets
                    // the event after the drag starts.
                    false

                }
            }
        }
        // The row and the delete icon are registered separately, so click handlers can tell them
        // apart; delete stays registered in mode 0 though hidden.
        holder?.addOnClickListener(intArrayOf(ProtectionResources.Id.protection_emergency_root_rl))
        holder?.addOnClickListener(intArrayOf(ProtectionResources.Id.protection_emergency_delete_iv))
    }
}
