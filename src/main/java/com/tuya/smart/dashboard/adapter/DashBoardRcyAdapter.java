/*
 * A RecyclerView adapter holding its own copy of the readings; setData replaces them and notifies
 * a full refresh. Each row is a wrap-content TextView made in code that shows the bean's text(). A
 * click passes the view and the holder's current position to the listener, if one is set.
 */
package com.tuya.smart.dashboard.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.dashboard.bean.DashBoardBean;

import java.util.ArrayList;
import java.util.List;

/** The dashboard's readings, one text each; a tap is handed to the listener. */
public class DashBoardRcyAdapter extends RecyclerView.Adapter<DashBoardRcyAdapter.Holder> {

    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private final List<DashBoardBean> beans = new ArrayList<>();
    private OnRecyclerViewListener listener;

    public DashBoardRcyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<DashBoardBean> data) {
        beans.clear();
        // null data leaves the adapter empty instead of failing.
        if (data != null) {
            beans.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.text.setText(beans.get(position).text());
        // A new listener is set on every bind, replacing the one a recycled holder had.
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so it stays right after rows move. It can be
                // RecyclerView.NO_POSITION (-1) while the holder is being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
