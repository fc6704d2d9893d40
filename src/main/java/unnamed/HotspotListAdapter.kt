/*
 * Shows scanned Wi-Fi results as rows plus one extra trailing row, with WifiListAdapter.ViewHolder
 * used for both kinds. getItemViewType marks the last position as type 1. createItemView inflates
 * the 'other' layout for that type and the hotspot layout otherwise. bindItem fills in only the
 * scan rows. Taps on any row, including the trailing one, go to the single listener set through
 * setOnItemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.android.tracker.core.ViewTrackerAgent

class HotspotListAdapter(
    private val items: List<WifiScanResult>,
) : RecyclerView.Adapter<WifiListAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClickListener is called, so taps before that are only tracked.
     */
    private var listener: ((Int) -> Unit)? = null

    fun createItemView(container: ViewGroup, viewType: Int): WifiListAdapter.ViewHolder {
        return when (viewType) {
            0 -> WifiListAdapter.ViewHolder(
                LayoutInflater.from(container.context)
                    .inflate(AppResources.layout.config_wifi_item_wifi_hotspot_choose, container, false)
            )

            else -> WifiListAdapter.ViewHolder(
                LayoutInflater.from(container.context)
                    .inflate(AppResources.layout.config_wifi_item_wifi_hotspot_other, container, false)
            )
        }
    }


    fun bindItem(holder: WifiListAdapter.ViewHolder, position: Int) {
        // The extra last row has no scan result behind it
        if (position != itemCount - 1) {
            // Scan rows map one to one onto items, so position is always below items.size here.
            val item = items[position]

            // The !! throws if the inflated layout lacks this id.
            val tvSsid = holder.itemView.findViewById<TextView>(AppResources.id.etSSID)!!
            tvSsid.text = item.ssid

            val ivRssi = holder.itemView.findViewById<ImageView>(AppResources.id.ivRSSI)!!
            ivRssi.setImageResource(SignalIcons.icons[item.getSignalLevel()])
        }

        holder.itemView.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            // For the trailing row the reported position equals items.size, for example 3 for a
            // three-item list.
            listener?.invoke(position)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WifiListAdapter.ViewHolder {
        return createItemView(parent, viewType)
    }

    override fun onBindViewHolder(holder: WifiListAdapter.ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        // One more than the data, so an empty list still shows the trailing row.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            itemCount - 1 -> 1
            else -> 0
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    companion object
}
