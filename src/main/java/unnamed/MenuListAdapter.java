/*
 * Shows MenuBean rows in a RecyclerView, each with a title and a subtitle that may carry a
 * trailing arrow. setMenuBeans replaces the whole list and refreshes it. Binding reads the title
 * and subtitle from each bean's IMenuBean data, so every bean must have that data filled in, as
 * the fillMenuData methods of both presenters do. Each bind resets visibility and tags on the
 * recycled view before applying the new row.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter {

    /**
     * Static, so the padding and default color are shared by every holder and recomputed by each
     * new adapter.
     */
    private static int subTitlePadding;
    private static int subTitleDefaultColor;
    private ArrayList<MenuBean> menuBeans;
    private Context context;

    public MenuListAdapter(Context context) {
        this.context = context;
        // 6 dp converted to pixels, used as the gap between the subtitle text and its arrow.
        subTitlePadding = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 6);
        subTitleDefaultColor = ResourceColors.getColor(context, R.color.list_sub_color);
        menuBeans = new ArrayList<>();
    }

    public MenuViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_menu_item_view, parent, false);
        return new MenuViewHolder(view);
    }

    public void setMenuBeans(List<MenuBean> menuBeans) {
        // The adapter keeps its own list, and a null argument just empties it.
        this.menuBeans.clear();
        if (menuBeans != null)
            this.menuBeans.addAll(menuBeans);
        notifyDataSetChanged();
    }

    public void bindViewHolder(MenuViewHolder viewHolder, int position) {
        // Positions past the end of the list and null beans are skipped, so the holder keeps
        // whatever it showed before.
        if (menuBeans.size() > position) {
            final MenuBean menuBean = menuBeans.get(position);
            if (menuBean != null) {
                viewHolder.bindMenuBean(menuBean);

            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((MenuViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return menuBeans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView subTitleView;
        private final TextView titleView;
        private final TextView switchTextView;
        private final SwitchButton switchButton;
        private final View itemLayout;

        public MenuViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.fl_item);
            titleView = itemView.findViewById(R.id.menu_list_title);
            subTitleView = itemView.findViewById(R.id.menu_list_sub_title);
            switchButton = itemView.findViewById(R.id.sb_subtitle);
            switchTextView = itemView.findViewById(R.id.sb_subtitle_text);
        }

        public void bindMenuBean(final MenuBean menuBean) {
            final IMenuBean menuData = menuBean.getData();
            this.titleView.setText(menuData.getTitle());
            // A zero title size or color means unset: the size falls back to the ts_16 dimension
            // and the color to the theme's b6_n1 color. The size is applied in pixels.
            if (0 != menuBean.getTitleSize()) {
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuBean.getTitleSize());
            } else {
                this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppServices.getApplication().getResources().getDimension(R.dimen.ts_16));
            }
            if (0 != menuBean.getTitleColor()) {
                this.titleView.setTextColor(ThemeColors.ThemeColorPalette.resolve(this.itemLayout.getContext(), menuBean.getTitleColor()));
            } else {
                this.titleView.setTextColor(ThemeColors.ThemeColorPalette.resolve(this.itemLayout.getContext(), R.color.ty_theme_color_b6_n1));
            }
            this.subTitleView.setVisibility(View.VISIBLE);
            // The switch and its text are always hidden and the switch tag is cleared, so a
            // recycled view never shows a switch left over from an earlier row.
            this.switchButton.setVisibility(View.GONE);
            this.switchTextView.setVisibility(View.GONE);
            this.switchButton.setTag(null);
            bindSubTitle(menuData, this);

            // Content descriptions come from the bean itself, not from its IMenuBean data.
            this.itemLayout.setContentDescription(menuBean.getItemContentDesc());
            this.itemLayout.setBackgroundColor(ThemeColors.ThemeColorPalette.resolve(AppServices.getApplication(), R.color.ty_theme_color_b6));
            this.subTitleView.setContentDescription(menuBean.getSubTitleContentDesc());
            this.switchButton.setContentDescription(menuBean.getSwitchBtnContentDesc());

        }

        /**
         * The subtitle is shown only when its text is non-empty or the row is clickable.
         */
        private void bindSubTitle(IMenuBean menuBean, MenuViewHolder holder) {
            TextView subTitle = holder.subTitleView;
            String value = menuBean.getSubTitle();
            if (!TextUtils.isEmpty(value)) {
                ViewVisibility.show(subTitle);
                subTitle.setText(value);
                // 0xffffffff is treated as no color, so a subtitle with that value gets the
                // adapter's default color.
                if (menuBean.getSubTitleColor() != 0xffffffff) {
                    subTitle.setTextColor(menuBean.getSubTitleColor());
                } else {
                    subTitle.setTextColor(subTitleDefaultColor);
                }
            } else {
                ViewVisibility.hide(subTitle);
                // Clearing the text keeps a recycled view from showing the previous row's
                // subtitle.
                subTitle.setText("");
            }

            // A clickable row shows the subtitle view even with no text, so the arrow stays
            // visible. With empty text the padding is 0, so the arrow does not sit after a blank
            // gap.
            if (menuBean.isClick()) {
                ViewVisibility.show(subTitle);
                if (TextUtils.isEmpty(value)) {
                    subTitle.setCompoundDrawablePadding(0);
                } else {
                    subTitle.setCompoundDrawablePadding(subTitlePadding);
                }
                ViewVisibility.showArrow(subTitle, R.drawable.arrow_more);
            } else {
                ViewVisibility.hideArrow(subTitle);
            }
        }
    }
}
