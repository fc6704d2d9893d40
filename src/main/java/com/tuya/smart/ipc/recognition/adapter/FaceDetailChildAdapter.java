/*
 * Binds one date's sightings into plain TextViews, each showing the sighting's clock time. The
 * beans list belongs to the caller and the selection lives on the beans themselves, so toggling or
 * clearSelection changes the caller's objects. The mode decides at tap time whether a tap toggles
 * selection or goes to the listener.
 */
package com.tuya.smart.ipc.recognition.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.recognition.bean.FaceRecordAllBean;

import java.util.List;

/**
 * The sightings of one date in a face's record list, each shown by its time. In mode 1 (editing)
 * a tap selects or unselects a sighting; otherwise it is handed to the listener.
 */
public class FaceDetailChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClickListener {
        void onClick(FaceRecordAllBean bean);
    }

    private final Context context;
    /**
     * Kept by reference: changes the caller makes appear after refresh, and selections made here
     * are visible to the caller.
     */
    private final List<FaceRecordAllBean> beans;
    private final OnClickListener listener;
    /**
     * Starts at 0, so the adapter browses until setMode(1) is called.
     */
    private int mode;

    public FaceDetailChildAdapter(Context context, List<FaceRecordAllBean> beans, OnClickListener listener) {
        this.context = context;
        this.beans = beans;
        this.listener = listener;
    }

    /** Shows the sightings again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Unselects every sighting. */
    public void clearSelection() {
        for (FaceRecordAllBean bean : beans) {
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /** 1: editing (taps select), 0: browsing. */
    public void setMode(int mode) {
        // Any value other than 1 behaves as browsing.
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FaceRecordAllBean bean = beans.get(position);
        TextView view = (TextView) holder.itemView;
        // time is in seconds, so it is scaled to milliseconds for DateFormat; a sighting whose
        // local time is 9:05 shows as 09:05.
        view.setText(DateFormat.format("HH:mm", bean.getTime() * 1000L));
        // The selected state lets a state-list background mark chosen sightings.
        view.setSelected(bean.isSelect());
        // Set on every bind so the listener captures the current bean; mode is read when tapped,
        // so a mode change applies to rows already on screen.
        view.setOnClickListener(v -> {
            if (mode == 1) {
                bean.setSelect(!bean.isSelect());
                // Uses the holder's current adapter position, not the bound position, since the
                // row may have moved since binding.
                notifyItemChanged(holder.getAdapterPosition());
            } else if (listener != null) {
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
}
