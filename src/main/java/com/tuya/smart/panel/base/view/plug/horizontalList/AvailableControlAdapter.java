/*
 * Feeds a RecyclerView one centered TextView per ThirdControlBean, labeled with its remark. The
 * adapter keeps its own copy of the list, and setData replaces that copy as a whole. The listener
 * is read only when a tap happens, so it may be set before or after the data arrives.
 */
package com.tuya.smart.panel.base.view.plug.horizontalList;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.panel.base.bean.ThirdControlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The third-party controls of a device (Alexa, Google Home, ...), one cell each, named by their
 * remark; a tap hands the control to the listener.
 */
public class AvailableControlAdapter extends RecyclerView.Adapter<AvailableControlAdapter.ControlHolder> {

    public interface OnItemClickListener {
        void onItemClick(ThirdControlBean control);
    }

    private final Context context;
    /**
     * setData clears and refills this copy, so later changes to the caller's list never reach the
     * adapter.
     */
    private final List<ThirdControlBean> controls = new ArrayList<>();
    private OnItemClickListener listener;

    public AvailableControlAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the view instead of failing; notifyDataSetChanged redraws every cell
     * because no finer change is worked out.
     */
    public void setData(List<ThirdControlBean> list) {
        controls.clear();
        if (list != null) {
            controls.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ControlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ControlHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull ControlHolder holder, int position) {
        // The bean is captured at bind time, and every rebind of a recycled holder replaces its
        // click listener, so a tap reports the bean the cell currently shows.
        final ThirdControlBean control = controls.get(position);
        ((TextView) holder.itemView).setText(control.getRemark());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(control);
            }
        });
    }

    @Override
    public int getItemCount() {
        return controls.size();
    }

    /**
     * Holds only the TextView; onBindViewHolder casts itemView back to TextView, which holds
     * because onCreateViewHolder never builds any other view.
     */
    static class ControlHolder extends RecyclerView.ViewHolder {
        ControlHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
