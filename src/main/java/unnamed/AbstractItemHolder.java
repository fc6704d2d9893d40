/*
 * Base RecyclerView holder for rows backed by a BaseItemBean. Binding stores the bean as the item
 * view's tag, where a shared click handler can read it back. A HolderViewListener handed over by
 * the list delegate is kept for subclasses to use.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;

public abstract class AbstractItemHolder<T extends BaseItemBean> extends RecyclerView.ViewHolder {

    protected BaseUIDelegate.HolderViewListener holderViewListener;

    public AbstractItemHolder(View itemView) {
        super(itemView);
    }

    public void setItemTag(T itemBean) {
        itemView.setTag(itemBean);
    }

    /**
     * Binds the row's bean; the base keeps it as the view tag (setItemTag).
     */
    public void bindData(T itemBean) {
        setItemTag(itemBean);
    }

    public void setHolderViewListener(BaseUIDelegate.HolderViewListener listener) {
        this.holderViewListener = listener;
    }
}
