/*
 * Shows the empty-list placeholder for HomeUIEmpty items. The text and the add-device button
 * depend on the presenter's role value. The presenter is passed into the holder when it is
 * created, so the button click can reach it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.homepage.bean.HomeUIEmpty;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public class HomeEmptyDelegate extends HomeBaseDelegate {

    public HomeEmptyDelegate(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<IHomeUIItem> items, int position) {
        return isEmptyItem(items, position);
    }

    protected boolean isEmptyItem(List<IHomeUIItem> items, int position) {
        return items.get(position) instanceof HomeUIEmpty;
    }

    @Override
    protected int getLayoutId() {
        return HomeResources.layout.homepage_item_empty;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(getLayoutId(), parent, false);
        // The presenter is captured once per holder by the button's click listener.
        return new EmptyViewHolder(view, presenter);
    }

    @Override
    protected void bindItem(List<IHomeUIItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindItem(items, position, holder, payloads);
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
        // Visible text and button are restored first on each bind, because a recycled holder may
        // still be hidden from a previous bind.
        emptyViewHolder.addDeviceText.setVisibility(View.VISIBLE);
        emptyViewHolder.noDevicesText.setText(HomeResources.string.ty_home_tip_add_device);
        // A role of -1 or 0 switches to the plain empty tip and hides the add button. For example,
        // role 1 keeps the add-device tip and the visible button.
        int memberCount = presenter.getRole();
        if (memberCount == -1 || memberCount == 0) {
            emptyViewHolder.noDevicesText.setText(HomeResources.string.ty_home_empty_tip);
            emptyViewHolder.addDeviceText.setVisibility(View.GONE);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public TextView addDeviceText;
        public TextView noDevicesText;

        public EmptyViewHolder(@NonNull View itemView, HomePagePresenter presenter) {
            super(itemView);
            addDeviceText = itemView.findViewById(HomeResources.id.tv_add_device);
            noDevicesText = itemView.findViewById(HomeResources.id.tv_no_devices);
            addDeviceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewTrackerAgent.onClick(view);
                    presenter.onAddDeviceClick();
                }
            });

        }

    }
}
