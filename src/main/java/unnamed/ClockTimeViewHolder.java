/*
 * Binds one timer row in a RecyclerView. It looks up the row's time, day, description and remark
 * text views, its switch and an offline overlay, and exposes them to the adapter. Taps and long
 * taps on the whole row are logged with the view tracker and forwarded, with the holder's adapter
 * position, to the listeners given at construction. Either listener may be null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.uispecs.component.recyclerView.OnItemClickListener;
import com.tuya.smart.uispecs.component.recyclerView.OnItemLongClickListener;

public class ClockTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private TextView openOffTimeView;

    private TextView dayTimeView;

    private TextView descView;

    private TextView remarkView;

    private SwitchButton switchButton;

    private View offlineView;

    public ClockTimeViewHolder(View itemView, OnItemClickListener clickListener, OnItemLongClickListener longClickListener) {
        super(itemView);
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;

        remarkView = itemView.findViewById(R.id.tv_remark);
        openOffTimeView = itemView.findViewById(R.id.tv_show_open_off_time);
        dayTimeView = itemView.findViewById(R.id.tv_day_time);
        descView = itemView.findViewById(R.id.tv_desc_dp);
        switchButton = itemView.findViewById(R.id.sb_open_clock_time);
        offlineView = itemView.findViewById(R.id.v_offline);
        // The overlay starts hidden but keeps its space, so rows show the online look until
        // setOfflineVisible is called.
        offlineView.setVisibility(View.INVISIBLE);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (clickListener != null) {
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) if the holder is unbound, so
            // listeners must check it.
            clickListener.onItemClick(v, this.getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, this.getAdapterPosition());
        }
        ViewTrackerAgent.onLongClick(v);
        // The long click is consumed when a listener handled it, so the normal click does not
        // also fire on release.
        return longClickListener != null;
    }

    public TextView getOpenOffTimeView() {
        return openOffTimeView;
    }

    public TextView getDayTimeView() {
        return dayTimeView;
    }

    public TextView getDescView() {
        return descView;
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    /**
     * The argument is the online state: true hides the overlay with INVISIBLE so the layout does
     * not shift, and false shows it.
     */
    public void setOfflineVisible(boolean isOnline) {
        offlineView.setVisibility(isOnline ? View.INVISIBLE : View.VISIBLE);
    }

    public void setRemark(String remark) {
        // Null and empty remarks both collapse the view with GONE, so the row gives it no space.
        if (TextUtils.isEmpty(remark)) {
            remarkView.setVisibility(View.GONE);
        } else {
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(remark);
        }
    }
}
