/*
 * Binds a ControlItemBean to a row with a title, a subtitle and a red-dot image, showing either
 * the dot or the subtitle but never both.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ControlItemViewHolder extends AbstractItemHolder<ControlItemBean> {
    private TextView titleView;
    private TextView subtitleView;
    private ImageView redDotView;

    public ControlItemViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(AppResources2.ActionIds.menu_list_title);
        subtitleView = (TextView) view.findViewById(AppResources2.ActionIds.menu_list_sub_title);
        redDotView = (ImageView) view.findViewById(AppResources2.ActionIds.iv_red_dot);
    }

    @Override
    public void setItemTag(ControlItemBean data) {
        super.setItemTag(data);
        titleView.setText(data.getTitle());
        // Each branch sets the visibility of both views because holders are reused and may still
        // carry the previous item's state.
        if (data.isRedDot()) {
            subtitleView.setVisibility(View.GONE);
            redDotView.setVisibility(View.VISIBLE);
        } else {
            redDotView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.VISIBLE);
            // An empty subtitle2 is written as "" so that a reused row does not keep the last
            // item's text.
            if (TextUtils.isEmpty(data.getSubtitle2())) {
                subtitleView.setText("");
            } else {
                subtitleView.setText(data.getSubtitle2());
            }
        }
    }
}
