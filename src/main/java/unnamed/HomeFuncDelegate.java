/*
 * Adapter delegate that builds each home function row as a bare TextView sharing one click
 * listener. Each bind stores the bound item in the row's tag, so the listener can read which item
 * was tapped from the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.familylist.api.item.IHomeFuncItem;

import java.util.List;

/**
 * A row of the home function list; a tap reaches the adapter's listener with the item as the
 * row's tag.
 */
public class HomeFuncDelegate extends AdapterDelegate<List<IHomeFuncItem>> {
    private final Context context;
    private final View.OnClickListener clickListener;

    public HomeFuncDelegate(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<IHomeFuncItem> items, int position) {
        // Always true, so this delegate handles every position of the list.
        return true;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        TextView row = new TextView(context);
        row.setOnClickListener(clickListener);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    protected void onBindViewHolder(@NonNull List<IHomeFuncItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The tag is replaced on every bind, so a recycled row reports its current item, not an
        // earlier one.
        holder.itemView.setTag(items.get(position));
    }
}
