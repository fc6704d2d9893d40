/*
 * Keeps the context and item list that the card adapters share and counts the items. Each row is
 * bound by handing its item to the holder, but only when the holder is a HomeItemViewHolder2.
 * Subclasses create the holders.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;

import java.util.List;

/**
 * Base of the device-management lists (one card style each): the items, the context, and the
 * state every card shows first (a device offline or updating as a placeholder, else its content).
 */
public abstract class BaseDeviceManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<HomeItemUIBean> items;

    public BaseDeviceManagementAdapter(Context context, List<HomeItemUIBean> items) {
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public List<HomeItemUIBean> getItems() {
        return items;
    }

    /**
     * Replacing the list redraws every row. A null list is allowed and shows as empty, because
     * getItemCount returns 0 for it.
     */
    public void setItems(List<HomeItemUIBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound here, so a subclass that uses them must bind
        // them itself.
        if (holder instanceof HomeItemViewHolder2) {
            ((HomeItemViewHolder2) holder).bindItem(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
