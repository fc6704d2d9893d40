/*
 * Holds the title item view of one dp row and forwards taps on the whole row to the listener given
 * at construction, passing the holder's adapter position, after first logging the tap with the
 * view tracker.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.AdaptiveItemView;
import com.tuya.smart.uispecs.component.recyclerView.OnItemClickListener;

public class AlarmDpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private AdaptiveItemView titleView;

    public AlarmDpViewHolder(View itemView, OnItemClickListener itemClickListener) {
        super(itemView);

        this.itemListener = itemClickListener;
        titleView = itemView.findViewById(R.id.tv_dpName);
        itemView.setOnClickListener(this);
    }

    private OnItemClickListener itemListener;

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (itemListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
            // bound, so the listener must handle that value.
            itemListener.onItemClick(v, this.getAdapterPosition());
        }
    }

    public AdaptiveItemView getTitleView() {
        return titleView;
    }
}
