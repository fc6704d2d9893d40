/*
 * Base list holder that chooses between a placeholder and real content for each home item.
 * Subclasses supply both renderings through the two abstract methods.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

abstract class HomeItemViewHolder2(itemView: View):RecyclerView.ViewHolder(itemView) {

    /**
     * 离线或升级中的非群组条目显示占位，否则绑定内容
     */
    fun bindItem(item: HomeItemUIBean) {
        // Groups skip both checks, so a group always binds its content.
        val isOffline = !item.isOnline && !item.isGroup
        val isUpdating = item.isUpdating && !item.isGroup
        if (isOffline || isUpdating) {
            showPlaceholder()
        } else {
            bindContent(item)
        }
    }

    abstract fun showPlaceholder()

    abstract fun bindContent(item: HomeItemUIBean)

    companion object
}
