/*
 * Lists DeviceBean gateways as plain text rows in a RecyclerView and reports taps through an
 * optional listener. Each row is a single TextView that serves as both the clickable row and the
 * name view, and each bind sets a fresh click handler for the gateway at that position.
 */
package com.tuya.smart.deviceconfig.wired.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's gateways a sub-device can join, one row each (the gateway's name); a tapped row is
 * handed to the listener.
 */
public class GatewayAdapter extends RecyclerView.Adapter<GatewayAdapter.GatewayViewHolder> {
    public interface OnGatewayClickListener {
        void onGatewayClick(DeviceBean gateway);
    }

    private final Context context;
    /**
     * Holds the adapter's own copy of the data, and getItemCount and binding both read from it.
     */
    private final List<DeviceBean> gateways = new ArrayList<>();
    private OnGatewayClickListener listener;

    public GatewayAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DeviceBean> list) {
        gateways.clear();
        // The items are copied, so later changes to the caller's list do not change the rows until
        // setData is called again.
        gateways.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnGatewayClickListener(OnGatewayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GatewayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TextView row = new TextView(context);
        // Row layout params make each row span the full width of the list and wrap its text
        // height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GatewayViewHolder(row);
    }

    @Override
    public void onBindViewHolder(GatewayViewHolder viewHolder, int i) {
        // A holder can be rebound to another position, so the handler is replaced on every bind
        // and reports the gateway bound now.
        final DeviceBean gateway = gateways.get(i);
        viewHolder.nameView.setText(gateway.getName());
        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener does nothing. The listener is read at click time, so one
                // set after binding is still used.
                if (listener != null) {
                    listener.onGatewayClick(gateway);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gateways.size();
    }

    public static class GatewayViewHolder extends RecyclerView.ViewHolder {
        /** The whole row. */
        public final View contentView;
        public final TextView nameView;

        public GatewayViewHolder(TextView itemView) {
            super(itemView);
            // Both fields refer to the same TextView, so the name view is the whole clickable row.
            contentView = itemView;
            nameView = itemView;
        }
    }
}
