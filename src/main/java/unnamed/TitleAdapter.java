/*
 * Renders each EditableLabelItem as a plain title text row that reacts to no input. matchesItem
 * picks those items, onCreateViewHolder inflates the title layout into a TitleHolder, and bindItem
 * copies the item's label into it. No listener is taken because the row has nothing to report.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class TitleAdapter extends bpb {
    private LayoutInflater inflater;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The title layout's root must be a TextView, since it is cast and used directly as the
        // holder's text view.
        TextView titleView = (TextView)inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_title, parent, false);
        return new TitleAdapter.TitleHolder(titleView);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    public TitleAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        return items.get(position) instanceof EditableLabelItem;
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TitleAdapter.TitleHolder titleHolder = (TitleAdapter.TitleHolder)holder;
        titleHolder.bind((EditableLabelItem)items.get(position));
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleHolder(TextView itemView) {
            super(itemView);
            this.titleView = itemView;
        }

        public void bind(EditableLabelItem item) {
            // The label is set on every bind, replacing the text a reused holder showed. The item
            // itself is not kept because nothing reads it later.
            this.titleView.setText(item.getLabel());
        }
    }
}
