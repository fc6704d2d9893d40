package com.tuya.smart.uispec.list.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.operate.IOperator;

import java.util.List;

import unnamed.AdapterDelegate;

/**
 * Draws the rows of a ui-spec list that it claims. Subclasses say which rows they claim
 * (a(IUIItemBean)), their layout (a()), how to make (b(View)) and fill (a(holder, bean)) a holder,
 * and an operator run on each new holder (b(), may be null). A HolderViewListener set with
 * a(listener) is told after each bind.
 */
public abstract class BaseUIDelegate extends AdapterDelegate<List<IUIItemBean>> {

    public interface HolderViewListener<VH, B> {
        void a(VH holder, B bean);
    }

    protected Context mContext;

    protected HolderViewListener b;

    public BaseUIDelegate(Context context) {
        this.mContext = context;
    }

    public void a(HolderViewListener listener) {
        this.b = listener;
    }

    public abstract boolean a(IUIItemBean bean);

    public abstract int a();

    public abstract IOperator b();

    public abstract void a(RecyclerView.ViewHolder holder, IUIItemBean bean);

    public abstract RecyclerView.ViewHolder b(View itemView);

    @Override
    protected boolean isForViewType(@NonNull List<IUIItemBean> items, int position) {
        return a(items.get(position));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(a(), parent, false);
        RecyclerView.ViewHolder holder = b(itemView);
        IOperator operator = b();
        if (operator != null) {
            operator.a(holder);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(@NonNull List<IUIItemBean> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        IUIItemBean bean = items.get(position);
        a(holder, bean);
        if (b != null) {
            b.a(holder, bean);
        }
    }
}
