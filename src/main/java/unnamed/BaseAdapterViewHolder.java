/*
 * Wraps a row view and offers chainable setters; each one looks up a child by id with
 * findViewById, applies one change and returns the holder. Clicks registered through
 * addOnClickListener are routed to the adapter given by setAdapter, so setAdapter must be called
 * before any such click.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homearmed.base.widget.adapter.BaseQuickAdapter;

/**
 * Row holder of the security lists: finds views by id and sets their text, image, visibility and
 * tag; addOnClickListener hands the clicks of those child views to the adapter's child-click
 * listener with the row's position.
 */
public class BaseAdapterViewHolder extends RecyclerView.ViewHolder {
    private BaseQuickAdapter<?, ?> adapter;

    public BaseAdapterViewHolder(View view) {
        super(view);
    }

    public void setAdapter(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public View getView(int viewId) {
        // Returns null for an id that is absent from the row, and each setter then fails with
        // NullPointerException. The typed setters also cast, so a view of the wrong kind throws
        // ClassCastException.
        return itemView.findViewById(viewId);
    }

    public BaseAdapterViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseAdapterViewHolder setText(int viewId, int textResId) {
        ((TextView) getView(viewId)).setText(textResId);
        return this;
    }

    public BaseAdapterViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    /** Views that can be checked take the state; others ignore it. */
    public BaseAdapterViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        if (view instanceof android.widget.Checkable) {
            ((android.widget.Checkable) view).setChecked(checked);
        }
        return this;
    }

    /**
     * Same as addOnClickListener, but takes the ids as varargs.
     */
    public BaseAdapterViewHolder addChildClickViewIds(int... viewIds) {
        return addOnClickListener(viewIds);
    }

    public BaseAdapterViewHolder setImageResource(int viewId, int imageResId) {
        ((ImageView) getView(viewId)).setImageResource(imageResId);
        return this;
    }

    /** Hidden views keep their space. */
    public BaseAdapterViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Views not shown take no space. */
    public BaseAdapterViewHolder setShown(int viewId, boolean shown) {
        getView(viewId).setVisibility(shown ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public BaseAdapterViewHolder addOnClickListener(int[] viewIds) {
        for (int viewId : viewIds) {
            getView(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter and its listener are read at click time, so a listener set later
                    // still receives clicks; a null adapter throws here.
                    BaseQuickAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                    if (listener != null) {
                        // getAdapterPosition gives the row's current position, or NO_POSITION (-1)
                        // when the row has been removed and not yet laid out again.
                        listener.onItemChildClick(adapter, v, getAdapterPosition());
                    }
                }
            });
        }
        return this;
    }
}
