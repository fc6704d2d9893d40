/*
 * Holds the title and subtitle views of one clickable subtitle row and fills them from a
 * SubtitleItemBean, with a tinted more drawable set on the subtitle once at construction.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ClickableSubtitleViewHolder extends AbstractItemHolder<SubtitleItemBean>{
    private TextView titleView;
    private TextView subtitleView;

    public ClickableSubtitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(BaselistR.id.menu_list_title);
        subtitleView = itemView.findViewById(BaselistR.id.menu_list_sub_title);
        // Only the third of the four compound-drawable slots gets a drawable, the more icon tinted
        // with the current theme's tint color; the other slots are null.
        CompoundDrawableTint.applyDrawableTints(subtitleView, new Drawable[]{null, null, ResourceUtils.getDrawable(itemView.getContext(), BaselistR.drawable.baselist_text_more), null}, ColorStateList.valueOf(ThemeColorPalette.INSTANCE.getColors().getTintColor()));
    }

    @Override
    public void setItemTag(SubtitleItemBean menuItemBean) {
        super.setItemTag(menuItemBean);
        titleView.setText(menuItemBean.getTitle());
        // A null or empty subtitle3 writes an empty string, so a reused holder never keeps the
        // previous row's subtitle.
        if(TextUtils.isEmpty(menuItemBean.getSubtitle3())){
            subtitleView.setText("");
        }else{
            subtitleView.setText(menuItemBean.getSubtitle3());
        }
    }

    public TextView getSubtitleView(){
        return subtitleView;
    }
}
