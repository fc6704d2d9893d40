/*
 * Shows each CountItem as a row holding a TouchSeekBar and reports the user's slider moves back by
 * item id. matchesItem claims the CountItem rows, onCreateViewHolder builds a SeekBarHolder around
 * the listener, and bindItem sets the bar from the item's count. The progress callback reads the
 * item stored by the most recent bind, so it reports against whichever row the recycled holder now
 * shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.ipc.old.panelmore.adapter.OnItemOperateListener;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.widget.TouchSeekBar;

import java.util.List;

public class SeekBarAdapter extends bpb {
    private LayoutInflater inflater;
    private OnItemOperateListener listener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return this.matchesItem((List<IDisplayableItem>)items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The row is inflated without being attached to the parent, leaving it to the RecyclerView
        // to add.
        View view = inflater.inflate(AppResources7.LayoutResources.camera_recycle_item_seek_bar, parent, false);
        return new SeekBarHolder(view, listener);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        this.bindItem((List<IDisplayableItem>)items, position, holder, payloads);
    }

    public SeekBarAdapter(Context context, OnItemOperateListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    protected boolean matchesItem(List<IDisplayableItem> items, int position) {
        return items.get(position) instanceof CountItem;
    }

    protected void bindItem(List<IDisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SeekBarHolder seekBarHolder = (SeekBarHolder)holder;
        seekBarHolder.bind((CountItem)items.get(position));
    }
    static class SeekBarHolder extends RecyclerView.ViewHolder {
        TouchSeekBar seekBar;
        OnItemOperateListener listener;
        CountItem item;

        public SeekBarHolder(View view, OnItemOperateListener listener) {
            super(view);
            this.listener = listener;
            this.seekBar = (TouchSeekBar) view.findViewById(AppResources7.IdResources.camera_ring_volume_seekBar);
            this.seekBar.setOnProgressChangedListener(new TouchSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressChanged(View seekBar, int progress) {
                    // Each change is logged with its progress value and then forwarded as
                    // onItemProgressChanged with the bound item's id. For example, dragging to 40
                    // sends the bound id with 40.
                    L.d("onProgressChanged", "progress " + progress);
                    SeekBarHolder.this.listener.onItemProgressChanged(SeekBarHolder.this.item.getId(), progress);
                }
            });
        }

        public void bind(CountItem item) {
            // The item is stored before the progress is set, so the callback refers to the new
            // item if it fires.
            this.item = item;
            seekBar.setProgress(item.getCount());
        }
    }
}
