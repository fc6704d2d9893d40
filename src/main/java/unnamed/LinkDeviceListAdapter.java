/*
 * Lists linkable devices, taking each device's icon, name and room from the SDK's cached data by
 * device id. itemType 1 shows a navigation arrow. itemType 2 shows a checkbox and choose button
 * for selecting devices; selections are held in selectedDevices and capped at three, together with
 * already linked devices. setDevices must be called before rows appear, and it recomputes
 * checkedCount from the current selections plus linked devices. The click handler then keeps that
 * counter in step with selectedDevices.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class LinkDeviceListAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<DevLinkBean> devLinks;
    private List<DevLinkBean> selectedDevices;
    /**
     * 1 gives arrow rows and 2 gives selectable rows; it is fixed at construction and passed to
     * every holder.
     */
    private int itemType;
    /**
     * Slots used toward the limit of three: selected devices plus, in type 2, devices already
     * related.
     */
    private int checkedCount;

    public LinkDeviceListAdapter(Context context, int itemType) {
        this.context = context;
        this.itemType = itemType;
        this.selectedDevices = new ArrayList<>();
    }

    public void setDevices(List<DevLinkBean> devLinks) {
        this.devLinks = devLinks;
        // Starts from selections kept across calls, so the count stays right when the list is
        // replaced; e.g. 1 selection plus 2 related links gives 3, and nothing more can be picked.
        checkedCount = selectedDevices.size();
        if (itemType == 2 && devLinks != null) {
            for (DevLinkBean link : devLinks) {
                if (link != null && link.isRelate()) {
                    checkedCount++;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * viewType is ignored; every row uses the same layout, and the holder sets visibility from
     * itemType.
     */
    public LinkDeviceHolder newHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(PanelR.layout.panel_link_list_item, parent, false);

        return new LinkDeviceHolder(view,itemType);
    }

    public void bindHolder(LinkDeviceHolder holder, int position) {
        final DevLinkBean devLink = devLinks.get(position);
        DeviceBean deviceBean = getDeviceBean2(devLink);
        // When the device is not in the SDK cache, binding stops here and none of the row's views
        // or its click listener are set.
        if (deviceBean == null) return;

        if (!TextUtils.isEmpty(deviceBean.getIconUrl())) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(deviceBean.getIconUrl()).setAutoPlayAnimations(true).build();
            holder.icon.setController(controller);
        }
        holder.nameView.setText(deviceBean.getName());

        // getRoomName returns an empty string when the device has no room, which hides the room
        // label.
        if (!TextUtils.isEmpty(getRoomName(devLink))) {
            holder.roomView.setVisibility(View.VISIBLE);
            holder.roomView.setText(getRoomName(devLink));
        }else {
            holder.roomView.setVisibility(View.GONE);
        }
        holder.chooseButton.setTag(devLink);
        // Check state is taken from selectedDevices rather than the recycled checkbox, so it
        // follows the bean while scrolling.
        holder.checkBox.setChecked(selectedDevices.contains(devLink));
        // Devices that are already linked are disabled and count toward the limit of three.
        // They are counted once when the device list is set.
        if (itemType==2 && devLink != null)
        {
            // Related devices cannot be toggled, so they stay counted and can never be added to
            // selectedDevices.
            holder.chooseButton.setEnabled(!devLink.isRelate());
            holder.checkBox.setEnabled(!devLink.isRelate());
        }

        // The listener acts on this holder's checkbox; rebinding sets a new listener, so it always
        // refers to the row's current bean.
        final LinkDeviceHolder finalHolder = holder;
        holder.chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The current checkbox state decides the direction: checked means deselect,
                // unchecked means try to select.
                if (finalHolder.checkBox.isChecked())
                {
                    finalHolder.checkBox.setChecked(false);
                    selectedDevices.remove(devLink);
                    checkedCount--;
                }
                else
                {
                    // Another device may be checked only while fewer than three are counted; at
                    // three a tip is shown instead.
                    if (checkedCount<3)
                    {
                        finalHolder.checkBox.setChecked(true);
                        selectedDevices.add(devLink);
                        checkedCount++;
                    }else if (checkedCount>=3){
                        ToastUtils3.showTip(context,context.getString(PanelR.string.link_limit));
                    }
                }
            }
        });

    }

    /**
     * Returns the live list rather than a copy, so callers see later clicks and can change the
     * selection.
     */
    public List<DevLinkBean> getSelectedDevices()
    {
        return selectedDevices;
    }

    private DeviceBean getDeviceBean2(DevLinkBean devLink) {
        // A null link gives a null bean, which bindHolder treats as a row to skip.
        return devLink!=null? TuyaHomeSdk.getDataInstance().getDeviceBean(devLink.getDevId()):null;
    }

    private String getRoomName(DevLinkBean devLink)
    {
        if (devLink!=null){
            RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devLink.getDevId());
            if (roomBean!=null)
            {
                return roomBean.getName();
            }
        }
        return "";
    }

    /**
     * Requires setDevices to have supplied a non-null list and a position within it.
     */
    public String getDevId2(int position) {
        return devLinks.get(position).getDevId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((LinkDeviceHolder) holder, i);
    }

    @Override
    public int getItemCount() {
        // Zero until setDevices supplies a list.
        return devLinks == null ? 0 : devLinks.size();
    }

    public static class LinkDeviceHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView icon;
        TextView nameView;
        TextView roomView;
        ImageView arrowView;

        CheckBox checkBox;
        View chooseButton;

        public LinkDeviceHolder(View itemView, int itemType) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(PanelR.id.sd_dev_icon);
            nameView = (TextView) itemView.findViewById(PanelR.id.tv_dev_name);
            roomView = (TextView) itemView.findViewById(PanelR.id.tv_dev_room);
            arrowView = (ImageView) itemView.findViewById(PanelR.id.iv_item_arrow);
            checkBox = (CheckBox) itemView.findViewById(PanelR.id.cb_choose_dev);
            chooseButton = itemView.findViewById(PanelR.id.btn_choose_dev);
            // Any itemType other than 1 or 2 leaves these views at the layout's own visibility.
            if (itemType==1)
            {
                arrowView.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
                chooseButton.setVisibility(View.GONE);
            }
            else if (itemType==2)
            {
                arrowView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                chooseButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
