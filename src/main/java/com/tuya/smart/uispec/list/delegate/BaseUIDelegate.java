/*
 * Adapts a list of ui-spec row beans to one RecyclerView adapter delegate. The adapter asks
 * isForViewType about a position, then onCreateViewHolder to inflate and build a holder, then
 * onBindViewHolder to fill it. Each step calls a short-named method that forwards to a
 * conventional-named hook, so a subclass overrides either one. The optional HolderViewListener
 * runs after every bind and is shared by every row this delegate draws.
 */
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

    /**
     * The listener set by a(listener) and called after every bind. Null means none, and setting it
     * again replaces the previous one.
     */
    protected HolderViewListener b;

    public BaseUIDelegate(Context context) {
        this.mContext = context;
    }

    public void a(HolderViewListener listener) {
        this.b = listener;
    }

    // Each step has two names (a/isForViewType, a/getLayoutId, b/generateOperator,
    // a/onBindViewHolder, b/onCreateViewHolder); a subclass overrides one of each pair.

    /** Whether this delegate draws the row. */
    public boolean a(IUIItemBean bean) {
        return isForViewType(bean);
    }

    /**
     * The default claims no row, so a subclass that overrides neither a(IUIItemBean) nor this
     * never draws anything.
     */
    public boolean isForViewType(IUIItemBean bean) {
        return false;
    }

    /** The row's layout. */
    public int a() {
        return getLayoutId();
    }

    /**
     * The default 0 is not a layout id. onCreateViewHolder inflates whatever a() returns, so a
     * drawing subclass must supply one.
     */
    public int getLayoutId() {
        return 0;
    }

    /** Run on each new holder; may be null. */
    public IOperator b() {
        return generateOperator();
    }

    /**
     * Null by default, which onCreateViewHolder treats as no per-holder work.
     */
    public IOperator generateOperator() {
        return null;
    }

    /** Fills the holder with the row. */
    public void a(RecyclerView.ViewHolder holder, IUIItemBean bean) {
        onBindViewHolder(holder, bean);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, IUIItemBean bean) {
    }

    /** Makes the holder of a row view. */
    public RecyclerView.ViewHolder b(View itemView) {
        return onCreateViewHolder(itemView);
    }

    /**
     * The default is null, and onCreateViewHolder returns that holder unchanged, so a drawing
     * subclass must override this or b(View).
     */
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<IUIItemBean> items, int position) {
        // Looks up the bean at the adapter position and asks a(IUIItemBean), so claiming depends
        // only on the bean and not on its position.
        return a(items.get(position));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflates against parent with attachToRoot false, so the parent's layout params apply but
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(a(), parent, false);
        RecyclerView.ViewHolder holder = b(itemView);
        // The operator is fetched again for every holder created, so operate runs once per holder
        // rather than once per bind.
        IOperator operator = b();
        if (operator != null) {
            operator.operate(holder);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(@NonNull List<IUIItemBean> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial rebind fills the whole row again.
        IUIItemBean bean = items.get(position);
        a(holder, bean);
        // Runs after a(holder, bean), so the listener sees a holder that is already filled.
        if (b != null) {
            b.a(holder, bean);
        }
    }
}
