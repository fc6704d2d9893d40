/*
 * Connects a row's click to an item listener. The operator it hands out sets one shared
 * View.OnClickListener on a holder's item view. That listener reads the bean stored as the view's
 * tag and passes it on.
 */
package unnamed;

import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble;

public class TextItemClickable implements IClickAble {

    private IOperator<AbstractItemHolder> operator;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tracker is told of every click, even when no item listener is set.
            ViewTrackerAgent.onClick(v);
            if (itemClickListener != null) {
                // Depends on the bean having been stored as the tag, as
                // AbstractItemHolder.setItemTag does; with no tag the bean is null.
                BaseItemBean bean = (BaseItemBean) v.getTag();
                itemClickListener.onItemClick(bean);
            }
        }
    };
    /**
     * Read at click time, so a listener set after rows are bound still receives their clicks.
     */
    private OnTextItemClickListener itemClickListener = null;

    @Override
    public void a(OnTextItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public IOperator a() {
        // Created on first request and reused for every holder.
        if (operator == null) {
            operator = new IOperator<AbstractItemHolder>() {
                @Override
                public void operate(AbstractItemHolder holder) {
                    holder.itemView.setOnClickListener(clickListener);
                }
            };
        }
        return operator;
    }
}
