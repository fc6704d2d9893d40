/*
 * Gives subclasses a single-layout RecyclerView adapter in which they only write bindItem. The
 * adapter keeps the item list, inflates layoutResId for every row, wraps the row in a
 * BaseAdapterViewHolder linked back to this adapter, and binds the item at the row's position. It
 * remembers the RecyclerView it is attached to for getRecyclerView, which returns null before
 * attachment.
 */
package com.tuya.smart.homearmed.base.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAdapterViewHolder;

/**
 * A list adapter of the security screens: every row inflates one layout and bindItem(holder, item) binds
 * it; getRecyclerView() is the RecyclerView the adapter is attached to. Child views a row registers with
 * addOnClickListener report their clicks to the OnItemChildClickListener.
 */
public abstract class BaseQuickAdapter<T, K extends BaseAdapterViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
        // A non-null list is kept by reference, so changing it from outside needs a notify call
        // before the rows redraw.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void bindItem(K holder, T item);

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        BaseAdapterViewHolder holder = new BaseAdapterViewHolder(view);
        // The holder is linked to this adapter at creation, before any binding.
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        bindItem(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
