/*
 * RecyclerView adapter with one row per UpdateGroupDeviceFailBean. Each row shows the icon, a
 * result text chosen by fail type, and either a name with a home/room line or, when no home name
 * is known, a single backup name view. The list passed to the constructor is held rather than
 * copied, and replaceData changes it in place.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.panel.group.bean.UpdateGroupDeviceFailBean;

import java.util.List;

public class GroupDeviceFailAdapter extends RecyclerView.Adapter<GroupDeviceFailAdapter.FailViewHolder> {
    /**
     * Must be a mutable list, since replaceData clears and refills it.
     */
    private final List<UpdateGroupDeviceFailBean> failBeans;
    private Context context;

    public GroupDeviceFailAdapter(Context context, List<UpdateGroupDeviceFailBean> failBeans) {
        this.context = context;
        this.failBeans = failBeans;
    }

    public FailViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources2.Layouts.group_recycler_add_fail_list, parent, false);
        return new FailViewHolder(view);
    }

    public void bindHolder(FailViewHolder holder, int position) {
        // Tags the row view with its adapter position.
        holder.itemView.setTag(position);
        UpdateGroupDeviceFailBean bean = failBeans.get(position);
        holder.iconView.setImageURI(bean.getIconUrl());
        // Visibility is reset on every bind because a reused row may still show the backup layout
        // from an earlier item.
        holder.nameView.setVisibility(View.VISIBLE);
        holder.roomView.setVisibility(View.VISIBLE);
        holder.nameBakView.setVisibility(View.GONE);
        holder.nameView.setText(bean.getDevName());
        // Home "Flat" and room "Kitchen" give "Flat  Kitchen" with two spaces. A room without a
        // home falls through to the backup layout.
        if (!TextUtils.isEmpty(bean.getBelongHomeName()) && !TextUtils.isEmpty(bean.getBelongRoomName())) {
            holder.roomView.setText(bean.getBelongHomeName() + "  " + bean.getBelongRoomName());
        } else if (!TextUtils.isEmpty(bean.getBelongHomeName())) {
            holder.roomView.setText(bean.getBelongHomeName());
        } else {
            // The backup name view is hidden above and shown only in this branch.
            holder.nameView.setVisibility(View.GONE);
            holder.roomView.setVisibility(View.GONE);
            holder.nameBakView.setVisibility(View.VISIBLE);
            holder.nameBakView.setText(bean.getDevName());
        }
        // Type 0 shows the add-failure text and type 1 the delete-failure text; other values set
        // no result text.
        if (bean.getFailType() == 0) {
            holder.resultView.setText(AppResources2.AppStringRes.group_device_add_fail);
        } else if (bean.getFailType() == 1) {
            holder.resultView.setText(AppResources2.AppStringRes.group_device_delete_fail);
        }
    }

    /**
     * Synchronized only against other replaceData calls. It does not notify the adapter, so the
     * caller must refresh the view afterwards. A null list empties the adapter.
     */
    public synchronized void replaceData(List<UpdateGroupDeviceFailBean> beans) {
        failBeans.clear();
        if (beans != null) {
            failBeans.addAll(beans);
        }
    }

    @Override
    public int getItemCount() {
        return failBeans.size();
    }

    @Override
    public void onBindViewHolder(FailViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public FailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class FailViewHolder extends RecyclerView.ViewHolder {

        final TextView nameView;
        final SimpleDraweeView iconView;
        final TextView roomView;
        final TextView nameBakView;
        final TextView resultView;

        FailViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(AppResources2.ActionIds.tv_devs_name);
            iconView = (SimpleDraweeView) itemView.findViewById(AppResources2.ActionIds.iv_devs_icon);
            roomView = (TextView) itemView.findViewById(AppResources2.ActionIds.tv_devs_room);
            nameBakView = (TextView) itemView.findViewById(AppResources2.ActionIds.tv_devs_name_bak);
            resultView = (TextView) itemView.findViewById(AppResources2.ActionIds.tv_iv_result);
        }
    }
}
