/*
 * Renders one-click (manual) scenes as cards in the scene list. isForViewType claims rows holding
 * a SmartSceneBean whose isManual is true, onCreateViewHolder inflates the manual card layout, and
 * bindSceneItem lets the base tag the row before ManualViewHolder fills in the image, colours,
 * title, action count and buttons. Taps on the card and on the more and add buttons go to the
 * shared OnCreateByTemplateItemListener. The listener receives the bean stored in the tapped
 * view's tag, so bindScene must set those tags before any click can carry a scene.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.scene.base.bean.ISceneUIItem;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.adapter.delegate.OnCreateByTemplateItemListener;
import com.tuya.smart.uispecs.component.AnimCardView;

import java.util.List;
import java.util.Locale;

public class ManualSceneDelegate extends BaseSceneDelegate {

    private OnCreateByTemplateItemListener listener;

    @Override
    protected boolean isForViewType(Object items, int position) {
        return isManualItem((List<ISceneUIItem>) items, position);
    }

    @Override
    protected void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        bindSceneItem((List<ISceneUIItem>) items, position, holder, payloads);
    }

    public ManualSceneDelegate(Context context, LayoutInflater inflater, OnCreateByTemplateItemListener listener) {
        super(context, inflater);
        this.listener = listener;
    }

    /**
     * Title rows, any other ISceneUIItem and automatic scenes all give false; position must be
     * inside the list.
     */
    protected boolean isManualItem(List<ISceneUIItem> items, int position) {
        return (items.get(position) instanceof SmartSceneBean) && ((SmartSceneBean) items.get(position)).isManual();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ManualViewHolder(inflater.inflate(R.layout.scene_list_manual_item, parent, false), listener);
    }

    @Override
    protected void bindSceneItem(List<ISceneUIItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.bindSceneItem(items, position, holder, payloads);
        ((ManualViewHolder)holder).bindScene(context, position, (SmartSceneBean)items.get(position));
    }

    public static class ManualViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView backgroundView;
        private View colorView;
        private View gradientView;

        private SimpleDraweeView iconView;
        private TextView titleView;
        private TextView actionCountView;
        private ImageView moreButton;
        private ImageView addButton;

        private AnimCardView itemLayout;

        private OnCreateByTemplateItemListener listener;

        public ManualViewHolder(View itemView, OnCreateByTemplateItemListener listener) {
            super(itemView);
            backgroundView = (SimpleDraweeView) itemView.findViewById(R.id.scene_bg);
            colorView = itemView.findViewById(R.id.view_color);
            gradientView = itemView.findViewById(R.id.view_gradient);
            iconView =(SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            actionCountView = itemView.findViewById(R.id.tv_action_num);
            moreButton = itemView.findViewById(R.id.iv_more);
            itemLayout = itemView.findViewById(R.id.itemLay);
            addButton = itemView.findViewById(R.id.iv_recomand_add);

            this.listener = listener;

            // clickListener is a field initializer, which Java runs right after super(itemView)
            // and before these statements, so it is already non-null here.
            ViewClickUtils.setClickListener(itemLayout, clickListener);
            ViewClickUtils.setClickListener(moreButton, clickListener);
            ViewClickUtils.setClickListener(addButton, clickListener);
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // The card always reports index 0 to onItemClick, and both the more and add
                // buttons lead to onMoreClick; the bean comes from the view tag set in bindScene.
                if(v.getId() == itemLayout.getId()) {
                    if (listener != null) {
                        listener.onItemClick(0, (SmartSceneBean)v.getTag());
                    }
                } else {
                    if (v.getId() == moreButton.getId() || v.getId() == addButton.getId()) {
                        if (listener != null) {
                            listener.onMoreClick((SmartSceneBean)v.getTag());
                        }
                    }
                }
            }
        };

        public void bindScene(final Context context, int position, SmartSceneBean bean) {

            itemLayout.setTag(bean);
            moreButton.setTag(bean);
            addButton.setTag(bean);

            // An empty background string leaves the background view untouched.
            if (! TextUtils.isEmpty(bean.getBackground())) {
                Uri uri = Uri.parse(bean.getBackground());
                backgroundView.setImageURI(uri);
            }

            // 颜色背景
            String coverColor = null;
            // A stored colour such as "FF0000" becomes "#FF0000"; an empty one falls back to the
            // fixed default.
            if (TextUtils.isEmpty(bean.getCoverColor())) {
                coverColor = "#"+"63A993";
            } else {
                coverColor = "#"+ bean.getCoverColor();
            }

            // Color.parseColor throws IllegalArgumentException on a malformed string; catching it
            // lets the rest of the row still bind, leaving the colour views as they were.
            try {
                colorView.setBackgroundColor(Color.parseColor(coverColor));
                // The gradient runs from the cover colour on the left to transparent on the right,
                // over the background image.
                int[] colors = new int[] {Color.parseColor(coverColor), context.getResources().getColor(R.color.transparent)};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gradientView.setBackground(gd);

            } catch (Exception e) {
                e.printStackTrace();
            }


            if (! TextUtils.isEmpty(bean.getCoverIcon())) {
                Uri uri = Uri.parse(bean.getCoverIcon());
                iconView.setImageURI(uri);
                iconView.setColorFilter(Color.WHITE);// 统一白色
            }

            titleView.setText(bean.getName());

            // The localized format string receives the number returned by SceneActionCounter for
            // this scene's actions.
            String actionNum = String.format(Locale.getDefault(), context.getString(R.string.ty_scene_action_count), SceneActionCounter.count(bean.getActions()));
            actionCountView.setText(actionNum);

            // Recommended scenes show the add button and others the more button, so exactly one of
            // the two is visible.
            if (bean.isRecommended()) {
                moreButton.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);

            } else {
                addButton.setVisibility(View.GONE);
                moreButton.setVisibility(View.VISIBLE);

            }
            // Scenes with a geofence condition are dimmed to 60% and made unclickable unless
            // CountryUtils2 reports a foreign account; for example, geofence true and foreign
            // false gives alpha 0.6 and clickable false on all three targets.
            boolean hasGeofence = SceneUtils.hasGeofenceCondition(bean.getConditions());
            itemView.setAlpha((hasGeofence && !CountryUtils2.isForeignAccount()) ? 0.6f:1f);
            itemLayout.setClickable(!hasGeofence || CountryUtils2.isForeignAccount());
            moreButton.setClickable(!hasGeofence || CountryUtils2.isForeignAccount());
            addButton.setClickable(!hasGeofence || CountryUtils2.isForeignAccount());
        }
    }
}
