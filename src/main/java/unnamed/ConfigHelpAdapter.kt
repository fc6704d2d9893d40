/*
 * Binds a fixed list of help categories into RecyclerView rows, each inflated from one layout and
 * showing the bean's icon URL in a SimpleDraweeView and its name in a TextView. A row tap is
 * reported to ViewTrackerAgent first and then passed as a position to the listener from
 * setOnItemClickListener. That listener is read only when a tap happens, so it can be set or
 * cleared at any time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean

internal class ConfigHelpAdapter(private val dataList: List<CategoryLevelThirdBean>) :
    RecyclerView.Adapter<ConfigHelpAdapter.ItemViewHolder>() {
    private var itemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.LayoutRes.config_item_device_config_help, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemBean = dataList[position]
        holder.itemView.findViewById<SimpleDraweeView>(AppResources.IdRes.ivIcon)
            ?.setImageURI(itemBean.icon)
        holder.itemView.findViewById<TextView>(AppResources.IdRes.tvName)?.text = itemBean.name
        holder.itemView.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            // Reports the position captured when this row was bound, which matches dataList
            // because the adapter never changes the list.
            itemClickListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        itemClickListener = listener
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
