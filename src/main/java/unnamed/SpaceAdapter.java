/*
 * Fills the list with blank spacer rows, one for each SpaceItem2. matchesItem picks those rows,
 * onCreateViewHolder inflates the spacer layout into a plain SpaceHolder, and binding does nothing
 * because the row shows no data. The adapter takes no listener because the row has no controls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.List;

public class SpaceAdapter extends bpb {
    private LayoutInflater inflater;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SpaceAdapter.SpaceHolder(this.inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_space, parent, false));
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    /**
     * Only a Context is needed; it supplies the inflater used for every spacer row.
     */
    public SpaceAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        // A null element is not an instance of SpaceItem2, so it is never claimed here.
        return items.get(position) instanceof SpaceItem2;
    }

    // A spacer row has nothing to bind.
    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    static class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(View itemView) {
            super(itemView);
        }
    }
}
