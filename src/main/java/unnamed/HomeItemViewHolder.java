/*
 * Base view holder that shows a home item as either unavailable or normal. Groups are never shown
 * as unavailable.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

public abstract class HomeItemViewHolder extends RecyclerView.ViewHolder {
    public HomeItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bindItem(HomeItemUIBean bean) {
        // Example: an offline device, or an online device that is updating, shows as unavailable;
        // an offline group shows as normal.
        boolean unavailable = !bean.isOnline() && !bean.isGroup();
        boolean updating = bean.isUpdating() && !bean.isGroup();
        if (unavailable || updating) {
            showUnavailable();
        } else {
            showNormal(bean);
        }
    }

    public abstract void showUnavailable();

    public abstract void showNormal(HomeItemUIBean item);
}
