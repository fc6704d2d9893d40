/*
 * A RecyclerView adapter over its own list of PanelDeviceBean for one room, keeping the roomId it
 * was built with. updateData replaces the list without notifying the RecyclerView. calculateDiff
 * builds a DiffHelper result from a PanelDeviceDiffCallback over the old and new lists, so the
 * caller pairs the two to refresh the rows. Each row is a plain TextView made in code. Binding
 * sets its text and a click listener that passes the bound device to the OnItemClickListener, if
 * one is set.
 */
package com.tuya.smart.control.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuyasmart.stencil.adapter.IDevListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiffHelper;
import unnamed.PanelDeviceDiffCallback;

/**
 * The devices of one room page of the device chooser, one text row each ("[x]" when chosen); a
 * tap hands the device to the listener. The page's placeholder (id "-1") is an empty row.
 */
public class PanelDeviceListAdapter extends RecyclerView.Adapter<PanelDeviceListAdapter.Holder>
        implements IDevListAdapter<PanelDeviceBean> {

    public interface OnItemClickListener {
        void onItemClick(PanelDeviceBean device);
    }

    private final Context context;
    private final long roomId;
    /**
     * getDevices returns this same live list, so a change made through it reaches no notify.
     */
    private final List<PanelDeviceBean> devices = new ArrayList<>();
    private OnItemClickListener listener;

    public PanelDeviceListAdapter(Context context, long roomId) {
        this.context = context;
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<PanelDeviceBean> getDevices() {
        return devices;
    }

    @Override
    public void updateData(List<PanelDeviceBean> list) {
        // Nothing is notified here; the rows change only once the caller applies a diff or
        // notifies the adapter.
        devices.clear();
        devices.addAll(list);
    }

    @Override
    public DiffHelper.Result calculateDiff(List<PanelDeviceBean> oldDevices, List<PanelDeviceBean> newDevices) {
        return DiffHelper.calculate(new PanelDeviceDiffCallback(oldDevices, newDevices));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Full width so the whole row takes taps, and wrap-content height so each row is one line
        // of text tall.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PanelDeviceBean device = devices.get(position);
        // The placeholder row is left blank and gets a null listener, so a recycled holder drops
        // the click it had for an earlier device.
        boolean placeholder = "-1".equals(device.getDevId());
        ((TextView) holder.itemView).setText(placeholder ? "" : (device.isRule() ? "[x] " : "[ ] ") + device.getName());
        // device is final, so the anonymous listener keeps the bean bound now, not whatever that
        // position holds later.
        holder.itemView.setOnClickListener(placeholder ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so one set after binding still receives
                // the click.
                if (listener != null) {
                    listener.onItemClick(device);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
