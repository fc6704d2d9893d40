/*
 * Binds each device in the shared list to a row built in code, showing its name, its state label
 * or failure text, and an add button while it can be added. Taps on the button or row go to the
 * child-click listener. A main-thread timer per row that is actively adding reports to the
 * time-out listener after two minutes, unless the row left that state first.
 */
package com.tuya.smart.activator.bluescan.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.activator.bluescan.api.bean.TyDeviceStateEnum;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of the scan page: each found device with its state and its button (add, or stop while
 * it is being added). A device that stays in adding longer than the pairing's time is handed to the
 * time-out listener.
 */
public class BlueScanDeviceAdapter extends RecyclerView.Adapter<BlueScanDeviceAdapter.Holder> {
    /** The pairing's own time (ActivatorPresenter's), after which a row in adding is stale. */
    private static final long ITEM_TIMEOUT = 2 * 60 * 1000L;

    public interface ChildClickListener {
        /** The row's button was pressed. */
        void onChildClick(TyDiscoverDeviceData data);
    }

    public interface ItemDeviceTimeOutListener {
        /** The row has been adding longer than the pairing may take. */
        void onItemDeviceTimeOut(TyDiscoverDeviceData data);
    }

    private final Context context;
    /**
     * The same list object the screen owns, so its changes show on the next notify.
     */
    private final List<TyDiscoverDeviceData> data;
    /**
     * On the main looper, so timers fire on the thread that binds rows and changes states.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the device object itself, and TyDiscoverDeviceData does not override equals or
     * hashCode, so each device has at most one pending timer.
     */
    private final Map<TyDiscoverDeviceData, Runnable> timers = new HashMap<>();
    private ChildClickListener childClickListener;
    private ItemDeviceTimeOutListener itemDeviceTimeOutListener;

    public BlueScanDeviceAdapter(Context context, List<TyDiscoverDeviceData> data) {
        this.context = context;
        this.data = data;
    }

    public List<TyDiscoverDeviceData> getData() {
        return data;
    }

    public void setChildClickListener(ChildClickListener listener) {
        this.childClickListener = listener;
    }

    public void setItemDeviceTimeOutListener(ItemDeviceTimeOutListener listener) {
        this.itemDeviceTimeOutListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Captured as final so the click listener and the timer act on the device bound now, even
        // after the view is recycled.
        final TyDiscoverDeviceData device = data.get(position);
        holder.name.setText(device.getDeviceName());
        // The string array needs an entry for every state, in enum order, or this index is out of
        // range.
        holder.state.setText(context.getResources().getStringArray(com.tuya.smart.R.array.ble_scan_device_states)[device.getDeviceState().ordinal()]);
        // a failed row shows why, as the Wi-Fi pairing pages show their failure
        if ((device.getDeviceState() == TyDeviceStateEnum.DEVICE_FAIL_STATE || device.getDeviceState() == TyDeviceStateEnum.DEVICE_RETRY_STATE)
                && device.getFailure() != null) {
            // The failure text replaces the state label only when one was recorded.
            holder.state.setText(device.getFailure());
        }
        // the row's add button is there while the device can be added (or added again)
        holder.action.setVisibility(device.getDeviceState() == TyDeviceStateEnum.DEVICE_ADD_STATE
                || device.getDeviceState() == TyDeviceStateEnum.DEVICE_RETRY_STATE ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind because recycled views keep the listeners of the device
        // they showed before.
        View.OnClickListener add = v -> {
            if (childClickListener != null) {
                childClickListener.onChildClick(device);
            }
        };
        holder.action.setOnClickListener(add);
        // a tap on the row of an addable device adds it too
        holder.itemView.setOnClickListener(holder.action.getVisibility() == View.VISIBLE ? add : null);
        // Each bind, and so each refresh, re-evaluates this row's timer.
        watch(device);
    }

    /** A row adding gets a timer; a row in any other state loses it. */
    private void watch(final TyDiscoverDeviceData device) {
        // Only a started activation counts: queued rows (progress 0) get no timer, so time waiting
        // in the queue does not use up the two minutes.
        boolean adding = device.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE && device.getProcess() != 0;
        if (!adding) {
            // Leaving the adding state cancels any pending timer, for example on completion or
            // failure.
            Runnable old = timers.remove(device);
            if (old != null) {
                handler.removeCallbacks(old);
            }
        } else if (!timers.containsKey(device)) {
            // Because of the containsKey guard, rebinding an adding row keeps its first timer
            // instead of restarting the two minutes.
            Runnable timer = () -> {
                timers.remove(device);
                // The state is checked again because an off-screen row that changed state may not
                // have been rebound to cancel its timer.
                if (itemDeviceTimeOutListener != null && device.getDeviceState() == TyDeviceStateEnum.DEVICE_PROCESS_STATE) {
                    itemDeviceTimeOutListener.onItemDeviceTimeOut(device);
                }
            };
            timers.put(device, timer);
            // 2 × 60 × 1000 = 120000 ms after the first bind that saw the row adding.
            handler.postDelayed(timer, ITEM_TIMEOUT);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return data == null ? 0 : data.size();
    }

    /** Drops the rows' timers (the page is closing). */
    public void release() {
        // A null token removes every pending timer on this handler, and clearing the map lets a
        // later bind start fresh timers.
        handler.removeCallbacksAndMessages(null);
        timers.clear();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;
        final Button action;

        Holder(Context context) {
            // Each holder gets its own LinearLayout as its item view.
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            // RecyclerView's own layout params: full width, height wrapping the row.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            state = new TextView(context);
            action = new Button(context);
            action.setText("+");
            row.addView(name);
            row.addView(state);
            row.addView(action);
        }
    }
}
