/*
 * Base for list delegates whose row is one inflated layout: a subclass returns a layout id, this
 * class inflates it into a bare holder, and every bind is routed to bindItem. bindItem does
 * nothing here, so a subclass that needs no per-item data only has to supply the layout id and its
 * own isForViewType.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public abstract class HomeBaseDelegate extends BaseItemDelegate {

    public HomeBaseDelegate(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    protected abstract int getLayoutId();

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root its RecyclerView layout
        // params, while leaving the attaching to RecyclerView.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<IHomeUIItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        bindItem(items, position, holder, payloads);
    }

    /**
     * No-op by default, so rows with fixed content need no override.
     */
    protected void bindItem(List<IHomeUIItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

}
