/*
 * Stores what a single-layout list needs and reports the row count from dataList. A null list is
 * replaced by a new empty one, so getItemCount never has to test for null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: keeps the context, its inflater, the row layout and the
 * rows' data for the subclass, which makes and binds the rows.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected List<T> dataList;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        // The inflater is made once from the context, for subclasses to inflate layoutId with.
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.dataList = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
