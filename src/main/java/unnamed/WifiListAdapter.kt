/*
 * Shows each Wi-Fi scan result as a row with SSID, band name, signal icon and lock icon, and
 * reports row taps by position to one listener. All rows share one layout, so viewType is ignored.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.android.tracker.core.ViewTrackerAgent

class WifiListAdapter(
    private val items: List<WifiScanResult>,
) : RecyclerView.Adapter<WifiListAdapter.ViewHolder>() {

    /**
     * Null until setOnItemClickListener is called, so taps before that are only tracked.
     */
    private var listener: ((Int) -> Unit)? = null

    fun createItemView(container: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(container.context).inflate(AppResources.layout.config_wifi_item_wifi_choose, container, false))
    }


    fun bindItem(holder: ViewHolder, position: Int) {
        val item = items[position]

        val tvSsid = holder.itemView.findViewById<TextView>(AppResources.id.etSSID)!!
        tvSsid.text = item.ssid

        val tvFreq = holder.itemView.findViewById<TextView>(AppResources.id.tvFreq)!!
        tvFreq.text = item.bandName

        val ivRssi = holder.itemView.findViewById<ImageView>(AppResources.id.ivRSSI)!!
        // The signal level is used directly as an index into SignalIcons.icons.
        ivRssi.setImageResource(SignalIcons.icons[item.getSignalLevel()])

        val ivLock = holder.itemView.findViewById<ImageView>(AppResources.id.ivLock)!!
        // INVISIBLE rather than GONE keeps the lock's space in the layout for open networks.
        ivLock.visibility = if (item.isOpen) View.INVISIBLE else View.VISIBLE


        holder.itemView.setOnClickListener {
            ViewTrackerAgent.onClick(it)
            listener?.invoke(position)
        }
    }

    /**
     * Holds no cached views, so bindItem looks up each view on every bind; HotspotListAdapter uses
     * this holder too.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return createItemView(parent, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
