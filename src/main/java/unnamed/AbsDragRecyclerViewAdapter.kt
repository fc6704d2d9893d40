/*
 * Adapter base that keeps a caller-supplied mutable list and reorders it in place when a drag
 * reports a move. It then tells RecyclerView about the move so the rows animate. Subclasses supply
 * the view holders and the binding. getItems returns the same list that drags mutate, so callers
 * see the new order directly.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.device.management.widget.OnItemChangeListener
import java.util.Collections

abstract class AbsDragRecyclerViewAdapter<T : RecyclerView.ViewHolder, V>(
    context: Context,
    private val items: MutableList<V>?) : RecyclerView.Adapter<T>(), OnItemChangeListener {

    protected var context: Context
        private set

    init {
        this.context = context
    }

    fun getItems(): List<V>? {
        return items
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: T, position: Int) {
    }

    /**
     * Moves by adjacent swaps, so the rows in between shift by one: moving 1 to 3 swaps (1,2) then
     * (2,3), and moving 3 to 1 swaps (3,2) then (2,1). Equal positions give an empty downward loop
     * but still call notifyItemMoved. A null list only logs a warning and changes nothing.
     */
    override fun moveItem(fromPosition: Int, toPosition: Int) {
        val itemTemp = items
        if (itemTemp == null) {
            L.w(TAG, "Please check. itemEntities is null, not support sort.")
        }
        if (itemTemp != null) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(itemTemp, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(itemTemp, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun isItemDraggable(position: Int): Boolean {
        return true
    }

    companion object {
        private val TAG = AbsDragRecyclerViewAdapter::class.java!!.getName()
    }
}
