/*
 * Shows a list of mesh group failure entries, one row per MeshGroupFailBean with an icon, a name
 * and a tip text. setFailures replaces the data and redraws, onCreateViewHolder inflates the row
 * layout, and GroupFailViewHolder binds each bean to its views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.bluemesh.bean.MeshGroupFailBean;

import java.util.ArrayList;

public class GroupFailAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Context context;
    /**
     * Owned by the adapter: it starts empty and is refilled only through setFailures.
     */
    private ArrayList<MeshGroupFailBean> failures;


    public GroupFailAdapter(Context context) {
        this.context = context;
        failures = new ArrayList<>();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until setFailures is called again. The argument must not be null.
     */
    public void setFailures(ArrayList<MeshGroupFailBean> failures) {
        this.failures.clear();
        this.failures.addAll(failures);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppStrings.layout.bluemesh_recycle_item_add_group_fail, parent, false);
        return new GroupFailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns GroupFailViewHolder.
        MeshGroupFailBean deviceResBean = failures.get(position);
        ((GroupFailViewHolder)holder).bind(deviceResBean);
    }

    @Override
    public int getItemCount() {
        return failures.size();
    }

    public class GroupFailViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView iconView;
        private TextView nameView;
        private TextView tipView;

        public GroupFailViewHolder(View view) {
            super(view);
            iconView = view.findViewById(CommonResources2.id.iv_device_icon);
            nameView = view.findViewById(CommonResources2.id.tv_device);
            tipView = view.findViewById(CommonResources2.id.tv_tip);
        }

        public void bind(MeshGroupFailBean failBean) {
            // A null or empty icon URL falls back to the bundled device drawable.
            if (failBean.getIconUrl() != null && !failBean.getIconUrl().isEmpty()) {
                iconView.setImageURI(failBean.getIconUrl());
            } else {
                iconView.setImageResource(AppStrings.drawable.bluemesh_icon_device);
            }
            nameView.setText(failBean.getName());
            tipView.setText(failBean.getTip());
        }
    }
}
