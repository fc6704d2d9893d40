/*
 * Shows a device card's data points as tappable text views. It keeps its own copy of the points
 * and rebuilds the FlowLayout from it. setData(list) and attach may come in either order, because
 * both call fill, and fill does nothing until a layout is attached. The listener is read at tap
 * time, so setting it after the views exist still works.
 */
package com.tuya.smart.homepage.device.list.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.uispecs.component.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick functions of a device card: one view a data point (its title and shown value, On/Off for a bool) in the
 * FlowLayout it is set on; a tap hands the point to the listener.
 */
public class BaseFuncFlowAdapter {

    public interface OnDpClickViewListener {
        void onDpClick(ClientDpUiBean clientDpUiBean);
    }

    private final LayoutInflater inflater;
    private final List<ClientDpUiBean> items = new ArrayList<>();
    /**
     * May be null, in which case taps do nothing.
     */
    private OnDpClickViewListener listener;
    private FlowLayout layout;

    public BaseFuncFlowAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setData(OnDpClickViewListener listener) {
        this.listener = listener;
    }

    public void setData(List<ClientDpUiBean> list) {
        // Copies into this adapter's own list, so later changes to the caller's list do not show;
        // null just clears the cards.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        fill();
    }

    public void attach(FlowLayout layout) {
        this.layout = layout;
        fill();
    }

    private void fill() {
        if (layout == null) {
            return;
        }
        // Each fill starts from an empty layout, so repeated calls never stack duplicate views.
        layout.removeAllViews();
        // item is final, so each click listener captures its own point.
        for (final ClientDpUiBean item : items) {
            TextView view = new TextView(inflater.getContext());
            // a bool point (a light's switch) reads On or Off
            String status = !item.isBoolDp() ? item.getDisplayStatus() : inflater.getContext().getString(item.getStatus()
                    ? com.tuya.smart.R.string.ty_device_detail_open : com.tuya.smart.R.string.ty_device_detail_close);
            // A null status shows the title alone: title Brightness with status null reads
            // Brightness, and with status 50% it reads Brightness 50%.
            view.setText(status == null ? item.getTitle() : item.getTitle() + " " + status);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDpClick(item);
                    }
                }
            });
            layout.addView(view);
        }
    }
}
