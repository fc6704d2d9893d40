/*
 * Treats the whole row view as a TextView and sets it to the bean's title; construction throws
 * ClassCastException if the layout root is any other view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class TitleViewHolder extends AbstractItemHolder<BaseItemBean>{

    private TextView titleView;
    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView)itemView;
    }

    @Override
    public void setItemTag(BaseItemBean menuItemBean) {
        super.setItemTag(menuItemBean);
        titleView.setText(menuItemBean.getTitle());
    }
}
