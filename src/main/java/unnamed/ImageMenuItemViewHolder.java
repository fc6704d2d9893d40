/*
 * Extends the menu row holder with a SimpleDraweeView image. After the base class sets the title
 * and red dot, an item that is a MenuImageItemBean also gets its image loaded from a web URL or,
 * failing that, from a resource id, and then tinted. Other ClickableItemBean items are bound as
 * plain menu rows.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageMenuItemViewHolder extends MenuItemViewHolder{
    private SimpleDraweeView image;
    /**
     * Kept to resolve the tint color in setItemTag.
     */
    private Context context;

    public ImageMenuItemViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        image = itemView.findViewById(BaselistR.id.iv_menu_list_item_image);
        TextView mIvMore = (TextView) itemView.findViewById(BaselistR.id.iv_more);
        CompoundDrawableTint.applyDrawableTints(mIvMore, new Drawable[]{null, null, ResourceUtils.getDrawable(itemView.getContext(), BaselistR.drawable.baselist_text_more), null}, ColorStateList.valueOf(ThemeColorPalette.INSTANCE.getColors().getTintColor()));
    }


    @Override
    public void setItemTag(ClickableItemBean menuItemBean) {
        super.setItemTag(menuItemBean);
        if (menuItemBean instanceof MenuImageItemBean) {
            MenuImageItemBean imageItemBean = (MenuImageItemBean) menuItemBean;
            boolean loaded = false;
            if (!TextUtils.isEmpty(imageItemBean.getImageUrl()) && (imageItemBean.getImageUrl().startsWith("https://") || imageItemBean.getImageUrl().startsWith("http://"))){
                    image.setImageURI(Uri.parse(imageItemBean.getImageUrl()));
                    loaded = true;
            }
            // A resource id of 0 means none, so the image is left unchanged.
            if (!loaded && imageItemBean.getImageRes() != 0) {
                image.setActualImageResource(imageItemBean.getImageRes());
            }
            // SRC_IN paints the themed color over every non-transparent pixel, so the image shows
            // as one flat color whichever source was used.
            image.setColorFilter(ResourceUtils.getColor(context, BaselistR.color.themed_tab_indicator_color), PorterDuff.Mode.SRC_IN);
        }
    }
}
