/*
 * Binds a ClickableItemBean into a menu row. It sets the title text and a red dot whose visibility
 * follows the bean's checked flag. A tinted more drawable is set up once at construction, and
 * ImageMenuItemViewHolder builds on this binding.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MenuItemViewHolder extends AbstractItemHolder<ClickableItemBean>{
    private final View itemLayout;
    private final TextView titleView;
    private ImageView redDot;

    public MenuItemViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(BaselistR.id.fl_item);
        titleView = itemView.findViewById(BaselistR.id.menu_list_title);
        redDot = itemView.findViewById(BaselistR.id.iv_red_dot);
        TextView mIvMore = (TextView) itemView.findViewById(BaselistR.id.iv_more);
        CompoundDrawableTint.applyDrawableTints(mIvMore, new Drawable[]{null, null, ResourceUtils.getDrawable(itemView.getContext(), BaselistR.drawable.baselist_text_more), null}, ColorStateList.valueOf(ThemeColorPalette.INSTANCE.getColors().getTintColor()));
    }

    @Override
    public void setItemTag(ClickableItemBean menuItemBean) {
        super.setItemTag(menuItemBean);
        titleView.setText(menuItemBean.getTitle());
        // GONE rather than INVISIBLE, so an unchecked row gives up the dot's space; visibility is
        // reset on every bind, so a reused holder follows its new bean.
        redDot.setVisibility(menuItemBean.isChecked() ? View.VISIBLE : View.GONE);
    }
}
