/*
 * Binds a list of scene execution exception details into RecyclerView rows, one row per
 * ExecExceptionDetail. Callers fill the adapter through setItems, which refills a list the adapter
 * owns. RecyclerView then calls onCreateViewHolder and onBindViewHolder, which forward to
 * createHolder and bindHolder. Each row shows the detail's name, id, result message and icon,
 * hides the text views whose value is empty, and colours the result text by the detail's status.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail;

import java.util.ArrayList;
import java.util.List;

public class ExecDetailAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<ExecExceptionDetail> items;

    public ExecDetailAdapter(Context c) {
        context = c;
        this.items = new ArrayList<>();
    }

    /**
     * Empties the owned list and adds the given references to it, so later edits to the caller's
     * list don't reach the adapter.
     */
    public void setItems(List<ExecExceptionDetail> items) {
        this.items.clear();
        this.items.addAll(items);
    }
    /**
     * Caches the four views of one row. The rounded shadow is applied once here when the row is
     * created, not on every bind.
     */
    static class ExecDetailViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView icon;
        private final TextView nameView;
        private final TextView idView;
        private final TextView resultView;

        public ExecDetailViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.iv_detail_icon);
            this.nameView = itemView.findViewById(R.id.tv_detail_name);
            this.idView = itemView.findViewById(R.id.tv_detail_id);
            this.resultView = itemView.findViewById(R.id.tv_exec_result);
            LinearLayout scheduleLayout = itemView.findViewById(R.id.ll_detail_item);
            Context context = itemView.getContext();
            int shadowColor = ContextCompat.getColor(context, R.color.ty_theme_color_b6);
            ShadowDrawable2.applyRoundShadow(scheduleLayout, shadowColor,
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_6),
                    shadowColor,
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_0),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_0),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_0));

        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the row itself.
     */
    public ExecDetailViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.scene_adapter_exection_detail, parent, false);
        return new ExecDetailViewHolder(itemView);
    }

    public void bindHolder(ExecDetailViewHolder holder, int position) {
        ExecExceptionDetail item = items.get(position);
        // A null entry returns before any view is touched, so the row keeps its previous content.
        if (item == null) {
            return;
        }
        // An empty or null value hides the view with GONE, which also removes its space. The
        // VISIBLE branch is needed because a recycled row may have been hidden by an earlier item.
        if (TextUtils.isEmpty(item.getName())) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.getName());
        }
        if (TextUtils.isEmpty(item.getId())) {
            holder.idView.setVisibility(View.GONE);
        } else {
            holder.idView.setVisibility(View.VISIBLE);
            holder.idView.setText(item.getId());
        }

        // Only status 1 gets the b6_n3 colour. Every other status, including 0 or negatives, uses
        // m2. The colour is set even when the message is then hidden.
        if (item.getStatus() == 1) {
            holder.resultView.setTextColor(context.getResources().getColor(R.color.ty_theme_color_b6_n3));
        } else {
            holder.resultView.setTextColor(context.getResources().getColor(R.color.ty_theme_color_m2));
        }

        if (TextUtils.isEmpty(item.getMsg())) {
            holder.resultView.setVisibility(View.GONE);
        } else {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.resultView.setText(item.getMsg());
        }

        // Only a non-empty icon string is handed to setImageURI.
        if (!TextUtils.isEmpty(item.getIcon())) {
            holder.icon.setImageURI(item.getIcon());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ExecDetailViewHolder instances.
        bindHolder((ExecDetailViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
