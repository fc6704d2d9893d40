/*
 * Shows activation results in a RecyclerView. Each row gets a success or failure mark, the device
 * icon loaded from its URI or a default drawable, and the device name or a default string. The
 * adapter keeps and changes the list it was given, and setItems replaces that list's contents in
 * place.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.deviceconfig.auto.bean.ActiveResultUiBean;

import java.util.List;

public class DeviceResultAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ActiveResultUiBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from inflateViewHolder, so the cast to ResultViewHolder holds.
        this.bindItem((ResultViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    public DeviceResultAdapter(Context context, List<ActiveResultUiBean> items) {
        this.context = context;
        this.items = items;
    }
    // Инфлация View для элемента списка
    public ResultViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(AppResource.LayoutRes.config_lightning_device_show_layout, parent, false);
        return new ResultViewHolder(view);
    }

    public void bindItem(ResultViewHolder holder, int position) {
        ActiveResultUiBean bean = this.items.get(position);
        // A null entry leaves the row as it was last bound.
        if (bean == null) {
            return;
        }

        if (bean.isSuccess()) {
            holder.checkView.setBackgroundResource(AppResource.DrawableRes.config_success);
        } else {
            holder.checkView.setBackgroundResource(AppResource.DrawableRes.config_failure);
        }

        if (!TextUtils.isEmpty(bean.getIcon())) {
            Uri iconUri = Uri.parse(bean.getIcon());
            holder.iconView.setImageURI(iconUri);
        } else {
            // Without an icon, the default drawable is set as the view's background rather than as
            // its image.
            holder.iconView.setBackgroundResource(AppResource.DrawableRes.config_bitmap);
        }

        if (!TextUtils.isEmpty(bean.getName())) {
            holder.nameView.setText(bean.getName());
        } else {
            // setText with a resource id loads the default name string.
            holder.nameView.setText(AppResource.StringRes.config_new_device);
        }

    }

    public synchronized void setItems(List<ActiveResultUiBean> newItems) {
        // The list is cleared even for null input, but notifyDataSetChanged runs only when
        // newItems is non-null.
        this.items.clear();
        if (newItems != null) {
            this.items.addAll(newItems);
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final SimpleDraweeView iconView;
        final ImageView checkView;

        ResultViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView)itemView.findViewById(AppResource.IdRes.tv_device_name);
            this.iconView = (SimpleDraweeView)itemView.findViewById(AppResource.IdRes.iv_device_icon);
            this.checkView = (ImageView)itemView.findViewById(AppResource.IdRes.iv_choose_icon);
        }
    }
}
