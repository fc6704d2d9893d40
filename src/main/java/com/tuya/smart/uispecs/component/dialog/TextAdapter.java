/*
 * A RecyclerView adapter that builds plain TextView rows in code and tracks one selected index.
 * onBindViewHolder fills each row and installs a click handler. That handler updates
 * selectedIndex, has the old and new rows rebound so their bold style moves, and then reports the
 * new index to the ItemClick given to setItemClick. The selection lives only in the adapter, so it
 * survives row recycling.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of a list dialog: one text per row, the selected row in bold. A tap reports the row; in a
 * clearable list a tap on the selected row clears the choice and reports -1.
 */
public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextHolder> {

    public interface ItemClick {
        void onItemClick(int position);
    }

    private final String[] items;
    private final Context context;
    private final boolean clearable;
    private int selectedIndex;
    private ItemClick itemClick;

    public TextAdapter(String[] items, Context context, int selectedIndex, boolean clearable) {
        // A null array becomes an empty one, so getItemCount returns 0 instead of failing.
        this.items = items == null ? new String[0] : items;
        this.context = context;
        // The index is not checked against items; -1 or an index out of range simply leaves no row
        // bold.
        this.selectedIndex = selectedIndex;
        this.clearable = clearable;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16 dp converted to pixels, for example 32 px on every side at density 2.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return new TextHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(items[position]);
        text.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        text.setOnClickListener(v -> {
            // The position is read at click time instead of the bound position, because rows can
            // move after binding.
            int tapped = holder.getAdapterPosition();
            int previous = selectedIndex;
            // Example: with 2 selected in a clearable list, tapping 2 gives -1 and tapping 4 gives
            // 4; without clearable, tapping 2 again keeps 2.
            selectedIndex = clearable && tapped == previous ? -1 : tapped;
            // A side that is -1 has no row to rebind, so it is skipped.
            if (previous >= 0) notifyItemChanged(previous);
            if (selectedIndex >= 0) notifyItemChanged(selectedIndex);
            if (itemClick != null) {
                // Receives -1 when the choice was cleared.
                itemClick.onItemClick(selectedIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
