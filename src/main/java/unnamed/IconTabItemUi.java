/*
 * Tab item view that differs from its TabItemView base only in inflating the icon tab layout;
 * TabConfig2 picks it for the "icon_style" style.
 */
package unnamed;

import android.content.Context;

public class IconTabItemUi extends TabItemView {

    public IconTabItemUi(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return TabResources.LayoutIds.ty_tab_item_icon;
    }
}
