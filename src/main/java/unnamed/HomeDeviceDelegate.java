/*
 * Shows one device row per HomeItemUIBean as a card with icon, name, room, sensor strip, BLE
 * badge, optional function chips and an optional switch. onCreateViewHolder wires click listeners
 * once per holder, and bind refreshes every view from the item each time a holder is reused.
 * Clicks read the item back from the view tag set by bindTags and send it to the presenter by view
 * id. One itemLayoutParams field is shared by all holders of this delegate and is overwritten on
 * each create and bind.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.homepage.device.list.base.adapter.BaseFuncFlowAdapter;
import com.tuya.smart.homepage.device.list.widget.SensorStatusView;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;
import com.tuya.smart.uispecs.component.FlowLayout;

import java.util.List;

public class HomeDeviceDelegate extends BaseItemDelegate {
    /**
     * Both margins are read once, when the class is initialised, so AppServices must already hold
     * the application at that point.
     */
    private static final int wideMarginPx = AppServices.getApplication()
            .getResources().getDimensionPixelOffset(CommonResources.dimen.dp_20);
    private static final int narrowMarginPx = AppServices.getApplication()
            .getResources().getDimensionPixelOffset(CommonResources.dimen.dp_10);

    public HomeDeviceDelegate(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<IHomeUIItem> items, int position) {
        return isDeviceItem(items, position);
    }

    /**
     * The position must be a valid index into items, or get throws.
     */
    protected boolean isDeviceItem(List<IHomeUIItem> items, int position) {
        return items.get(position) instanceof HomeItemUIBean;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = inflater.inflate(CommonResources.layout.homepage_classic_item_dev_few_na, parent, false);
        HomeDeviceDelegate.DeviceViewHolder deviceViewHolder = new HomeDeviceDelegate.DeviceViewHolder(view, inflater);
        // One shared listener serves all three views and tells them apart by view id, so these ids
        // must match the ones checked in itemClickListener.
        ViewClickUtils.setClickListener(deviceViewHolder.cardView, itemClickListener);
        ViewClickUtils.setClickListener(deviceViewHolder.switchView, itemClickListener);
        ViewClickUtils.setClickListener(deviceViewHolder.funcText, itemClickListener);
        // Taps on function chips skip itemClickListener and go straight to the presenter.
        deviceViewHolder.funcAdapter.setData(new BaseFuncFlowAdapter.OnDpClickViewListener() {
            @Override
            public void onDpClick(ClientDpUiBean clientDpUiBean) {
                presenter.onClientDpClick(clientDpUiBean);
            }
        });
        view.setOnLongClickListener(longClickListener);
        // Only holds the row last created, until the next bind replaces it with the bound row's
        // params.
        itemLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return deviceViewHolder;
    }

    /**
     * Shared across all holders; it only ever refers to the row most recently created or bound.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;

    @Override
    protected void onBindViewHolder(@NonNull List<IHomeUIItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        bindItem(items, position, holder, payloads);
    }

    /**
     * Top margin depends only on position: position 0 gets dp_10, any other gets dp_5. The params
     * object is changed in place after the holder has been bound.
     */
    protected void bindItem(List<IHomeUIItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        HomeDeviceDelegate.DeviceViewHolder deviceViewHolder = (HomeDeviceDelegate.DeviceViewHolder) holder;
        deviceViewHolder.bind((HomeItemUIBean) items.get(position));
        // the margin belongs to the bound item, not to the last created one
        itemLayoutParams = (ViewGroup.MarginLayoutParams) deviceViewHolder.itemView.getLayoutParams();
        if (position == 0) {
            itemLayoutParams.topMargin = AppServices.getApplication()
                    .getResources().getDimensionPixelOffset(CommonResources.dimen.dp_10);
        } else {
            itemLayoutParams.topMargin = AppServices.getApplication()
                    .getResources().getDimensionPixelOffset(CommonResources.dimen.dp_5);
        }
    }

    /**
     * The tag is the HomeItemUIBean set by bindTags; a click on any other view id is ignored after
     * tracking.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewTrackerAgent.onClick(view);
            HomeItemUIBean ui = (HomeItemUIBean) view.getTag();
            if (view.getId() == CommonResources.id.cv_dev_item) {
                presenter.onItemClick(ui);
            } else if (view.getId() == CommonResources.id.tv_dev_func) {
                presenter.onItemExpandClick(ui);
            } else if (view.getId() == CommonResources.id.iv_dev_switch) {
                presenter.onItemSettingClick(ui);
            }
        }
    };

    @Override
    public void release() {
    }

    /**
     * Caches every child view once, so each bind only sets values. Because holders are recycled,
     * every branch below resets what the other branch changes.
     */
    static final class DeviceViewHolder extends HomeItemViewHolder {
        private CardView cardView;
        private SimpleDraweeView iconView;
        private TextView nameText;
        private TextView roomText;
        private TextView funcText;
        private ImageView switchView;
        private FlowLayout funcFlowLayout;
        private SensorStatusView sensorStatusView;
        private BaseFuncFlowAdapter funcAdapter;
        private LinearLayout composeLayout;
        // 蓝牙在线状态标志的图标
        private ImageView bleStatusView;
        private ConstraintLayout contentLayout;

        private DeviceViewHolder(View itemView, LayoutInflater inflater) {
            super(itemView);
            nameText = itemView.findViewById(CommonResources.id.tv_dev_name);
            roomText = itemView.findViewById(CommonResources.id.tv_dev_room);
            funcText = itemView.findViewById(CommonResources.id.tv_dev_func);
            iconView = itemView.findViewById(CommonResources.id.iv_dev_icon);
            switchView = itemView.findViewById(CommonResources.id.iv_dev_switch);
            sensorStatusView = itemView.findViewById(CommonResources.id.sensor_dev_status);
            composeLayout = itemView.findViewById(CommonResources.id.ll_dev_compose);
            cardView = itemView.findViewById(CommonResources.id.cv_dev_item);
            contentLayout = itemView.findViewById(CommonResources.id.cl_item);
            funcFlowLayout = itemView.findViewById(CommonResources.id.fl_dev_func);
            bleStatusView = itemView.findViewById(CommonResources.id.iv_ble_online_status);
            // 快捷指令
            funcAdapter = new BaseFuncFlowAdapter(inflater);
            funcFlowLayout.setAdapter(funcAdapter);
        }

        private void bindRoom(HomeItemUIBean entity) {
            // Null and empty room names both hide the label.
            if (TextUtils.isEmpty(entity.getRoomBelong())) {
                ViewClickUtils.hide(roomText);
            } else {
                ViewClickUtils.show(roomText);
                roomText.setText(entity.getRoomBelong());
            }
        }

        private void bindContent(HomeItemUIBean item) {
            // Only a null URL falls back to the bundled default icon.
            if (item.getIconUrl() != null) {
                iconView.setImageURI(item.getIconUrl());
            } else {
                iconView.setImageResource(CommonResources.drawable.homepage_dev_default_icon);
            }
            nameText.setText(item.getTitle());
            Drawable groupIcon = ResourceUtils.getDrawable(itemView.getContext(), CommonResources.drawable.device_list_item_group_ic);
            if (groupIcon != null) {
                int principalTitleColor = ThemeColors.ThemeColorPalette.getSecondary().getTitleColor();
                // The group icon goes in the right-hand slot and is tinted with the secondary
                // title colour. Non-group items pass null there, which clears an icon left by a
                // recycled group row.
                CompoundDrawableTint.applyDrawableTints(nameText, new Drawable[]{null, null, item.isGroup() ? groupIcon : null, null},
                        ColorStateList.valueOf(principalTitleColor));
            }
            // The sensor strip counts as online only if BLE is not offline and the device itself
            // reports online.
            boolean onlineStatus = item.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE && item.isOnline();
            sensorStatusView.setStatus(item.getMonitorUIBean(), item.getSensorUIBeanList(), item.getSwitchStatus(),
                    onlineStatus, item.isUpdating());

            // sensorStatusView要显示传感器 自适应
            if (sensorStatusView.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) sensorStatusView.getLayoutParams();
                // The strip takes a quarter of the screen width minus dp_20, with integer
                // division. For example, on a 1080 px screen with dp_20 at 60 px it is (1080 − 60)
                // / 4 = 255 px.
                int viewWidth = (DensityUtils3.getScreenWidth(sensorStatusView.getContext())
                        - sensorStatusView.getResources().getDimensionPixelOffset(CommonResources.dimen.dp_20)) / 4;
                layoutParams.width = viewWidth;
                sensorStatusView.setLayoutParams(layoutParams);
            }
            // Only INVISIBLE hides the badge. Every other state shows it, with the icon shape
            // chosen by the theme style.
            if (item.getBleOnlineStatus() == BleOnlineStatus.INVISIBLE) {
                // 不支持蓝牙标志的设备，不显示
                bleStatusView.setVisibility(View.GONE);
            } else {
                bleStatusView.setVisibility(View.VISIBLE);
                bleStatusView.setImageResource(ThemeColors.ThemeColorPalette.isRectangleStyle() ?
                        CommonResources.drawable.device_list_item_dev_tag_bluetooth_rectangle : CommonResources.drawable.device_list_item_dev_tag_bluetooth);

                if (item.getBleOnlineStatus() == BleOnlineStatus.BLE_ONLINE) {
                    // 在线 显示全局不透明
                    if (bleStatusView.getImageAlpha() != 0xFF) {
                        bleStatusView.setImageAlpha(0xFF);
                    }
                } else {
                    // 离线 显示全局透明
                    if (bleStatusView.getImageAlpha() != 0x33) {
                        bleStatusView.setImageAlpha(0x33);
                    }
                }
            }

            Context context = cardView.getContext();

            // The card shadow is rebuilt on every bind from theme colour and dimension resources.
            ShadowDrawable3.applyShadow(cardView,
                    ResourceUtils.getColor(context, CommonResources.color.ty_theme_color_b3),
                    context.getResources().getDimensionPixelOffset(CommonResources.dimen.ty_theme_dimen_c3_3),
                    ResourceUtils.getColor(context, CommonResources.color.dev_card_shadow),
                    context.getResources().getDimensionPixelOffset(CommonResources.dimen.dp_4),
                    context.getResources().getDimensionPixelOffset(CommonResources.dimen.dp_0),
                    context.getResources().getDimensionPixelOffset(CommonResources.dimen.dp_1));

        }

        @Override
        public void showNormal(HomeItemUIBean entity) {
            // Resets the dimming that showUnavailable applies, since a holder may be reused from a
            // dimmed row.
            cardView.setAlpha(1.0f);

            // The function section needs sub items and a BLE state other than offline. Inside it,
            // the chip flow shows only when isShowAllSubItems is true, and that flag also picks
            // the expand or collapse arrow tinted with the accent colour.
            if (entity.hasSubItems() && entity.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE) {
                ViewClickUtils.show(funcText);
                ViewClickUtils.show(funcFlowLayout);
                funcFlowLayout.setVisibility(entity.isShowAllSubItems() ? View.VISIBLE : View.GONE);
                funcAdapter.setData(entity.getDeviceUiBeanList());
                // 设备功能
                funcText.setText(CommonResources.string.device_functions_off);
                Drawable tintDrawable = ResourceUtils.getDrawable(itemView.getContext(),
                        entity.isShowAllSubItems() ? CommonResources.drawable.homepage_classic_flew_item_quick_expand :
                                CommonResources.drawable.homepage_classic_flew_item_quick_collapse);
                if (tintDrawable != null) {
                    int stateColor = ThemeColors.ThemeColorPalette.getAccent();
                    CompoundDrawableTint.applyDrawableTints(funcText, new Drawable[]{null, null, tintDrawable, null},
                            ColorStateList.valueOf(stateColor));
                }
            } else {
                ViewClickUtils.hide(funcFlowLayout);
                ViewClickUtils.hide(funcText);
            }
            // The switch needs DeviceSwitchChecker to pass and a BLE state other than offline.
            // Only a switch status of exactly 1 counts as on; that sets the background, the spoken
            // description and the tint colour.
            if (DeviceSwitchChecker.isSwitchable(entity) && (entity.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE)) {
                ViewClickUtils.show(switchView);
                boolean isOn = entity.getSwitchStatus() == 1;
                switchView.setBackgroundResource(isOn ?
                        CommonResources.drawable.device_list_item_dev_switch_bg_on : CommonResources.drawable.device_list_item_dev_switch_bg_off);
                Context context = itemView.getContext();
                switchView.setContentDescription(context.getString(isOn ? com.tuya.smart.R.string.device2_s8_switch_on : com.tuya.smart.R.string.device2_s8_switch_off));
                int cmpColor = isOn ? ResourceUtils.getColor(context, CommonResources.color.ty_theme_color_m3_n1)
                        : ResourceUtils.getColor(context, CommonResources.color.ty_theme_color_b3_n3);
                // 绑定普通列表样式的开关图片
                switchView.setImageResource(CommonResources.drawable.device_list_item_dev_switch_liststyle);
                ViewCompat2.setImageTint(switchView, ColorStateList.valueOf(cmpColor));
                // SRC_IN paints the tint colour over the image's opaque pixels, so one drawable
                // serves both on and off.
                ViewCompat2.setImageTintMode(switchView, PorterDuff.Mode.SRC_IN);
            } else {
                ViewClickUtils.hide(switchView);
            }
        }

        @Override
        public void showUnavailable() {
            // Dims the card to half opacity and removes every control a tap could send to the
            // presenter.
            cardView.setAlpha(0.5f);
            ViewClickUtils.hide(funcFlowLayout);
            ViewClickUtils.hide(funcText);
            ViewClickUtils.hide(switchView);
        }

        private void bindTags(HomeItemUIBean item) {
            // itemClickListener reads these tags, so they must be set before the row can receive
            // clicks.
            cardView.setTag(item);
            funcText.setTag(item);
            switchView.setTag(item);
        }

        /**
         * Order matters. Tags, room and content come first, then the inherited bindItem. The
         * compose-layout anchoring below reads the visibility of switchView and sensorStatusView,
         * so it must run after the steps that may change them.
         */
        public void bind(HomeItemUIBean item) {
            bindTags(item);
            bindRoom(item);
            bindContent(item);
            bindItem(item);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) composeLayout.getLayoutParams();
            // Both right constraints are cleared first, so a recycled row never keeps an old
            // anchor alongside the new one.
            layoutParams.rightToLeft = layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            // Anchors the compose layout to the switch if visible, otherwise to the sensor strip
            // if visible, otherwise to the parent's right edge. Every case uses narrowMarginPx.
            if (switchView.getVisibility() == View.VISIBLE) {
                layoutParams.rightToLeft = CommonResources.id.iv_dev_switch;
                layoutParams.rightMargin = narrowMarginPx;
            } else if (sensorStatusView.getVisibility() == View.VISIBLE) {
                layoutParams.rightToLeft = CommonResources.id.sensor_dev_status;
                layoutParams.rightMargin = narrowMarginPx;
            } else {
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightMargin = narrowMarginPx;
            }
            composeLayout.setLayoutParams(layoutParams);
        }

    }
}
