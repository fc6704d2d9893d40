/*
 * Renders ProgressItem rows as a titled progress bar inside a RecyclerView. isForViewType claims a
 * position when its item is a ProgressItem. onCreateViewHolder inflates the updating-button layout
 * into an UpdatingButtonViewHolder. onBindViewHolder casts back to that holder and copies the
 * item's position, caption and progress onto the views. The list data arrives untyped and is cast
 * to a List of IDisplayableItem in both entry points.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class UpdatingButtonAdapter extends AdapterDelegate {
    /**
     * Inflater created once from the constructor's context and reused for every new holder.
     */
    private LayoutInflater inflater;

    public UpdatingButtonAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // Unchecked cast: the data passed in must be a List of IDisplayableItem.
        return isUpdatingItem((List<IDisplayableItem>) items, position);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindUpdatingItem((List<IDisplayableItem>) items, position, holder, payloads);
    }

    protected boolean isUpdatingItem(List<IDisplayableItem> items, int position) {
        // Only ProgressItem instances are claimed; subclasses of ProgressItem match too.
        return items.get(position) instanceof ProgressItem;
    }

    protected void bindUpdatingItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        // The cast relies on the holder having come from this delegate's onCreateViewHolder.
        UpdatingButtonViewHolder holder = (UpdatingButtonViewHolder) viewHolder;
        ProgressItem progressItem = (ProgressItem) items.get(position);
        // Payloads are ignored, so every bind redraws the whole row.
        holder.bindItem(progressItem);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false leaves attaching the view to the RecyclerView, while parent still supplies
        // the layout parameters.
        return new UpdatingButtonViewHolder(inflater.inflate(CameraResources.LayoutResources.camera_recycle_item_updating_btn, parent, false));
    }

    static class UpdatingButtonViewHolder extends RecyclerView.ViewHolder {
        View startDivider;
        View middleDivider;
        View endDivider;
        TextView titleView;
        ProgressBar progressBar;

        /**
         * Looks the views up once per holder so that each later bind only sets values.
         */
        public UpdatingButtonViewHolder(View itemView) {
            super(itemView);
            startDivider = itemView.findViewById(CameraResources.IdResources.menu_list_divider_start);
            middleDivider = itemView.findViewById(CameraResources.IdResources.menu_list_divider_mid);
            endDivider = itemView.findViewById(CameraResources.IdResources.menu_list_divider_end);
            titleView = (TextView) itemView.findViewById(CameraResources.IdResources.menu_list_title);
            progressBar = (ProgressBar) itemView.findViewById(CameraResources.IdResources.progressBar1);
        }

        public void bindItem(ProgressItem item) {
            // All dividers are hidden first because holders are recycled; otherwise a divider from
            // an earlier row would stay visible.
            startDivider.setVisibility(View.GONE);
            middleDivider.setVisibility(View.GONE);
            endDivider.setVisibility(View.GONE);
            // SINGLE matches no case and keeps every divider hidden; a null position throws from
            // the enum switch.
            switch (item.getPosition()) {
                case START:
                    startDivider.setVisibility(View.VISIBLE);
                    break;
                case MIDDLE:
                    middleDivider.setVisibility(View.VISIBLE);
                    break;
                // END shows the middle divider as well as the end one, unlike START and MIDDLE,
                // which each show one.
                case END:
                    middleDivider.setVisibility(View.VISIBLE);
                    endDivider.setVisibility(View.VISIBLE);
                    break;
            }
            titleView.setText(item.getCaption());
            // The bar receives the item's stored progress directly, without any scaling.
            progressBar.setProgress(item.getProgress());
        }
    }
}
