/*
 * Row delegate for ClickableItemBean entries in the shared list adapter. It claims beans of that
 * type, supplies the clickable-text layout, creates MenuItemViewHolder rows and binds each one by
 * tagging its view with the bean. Click handling comes from a TextItemClickable, whose operator
 * sets one shared click listener on each row. That listener reads the tag back and forwards the
 * bean to the OnTextItemClickListener set last.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble;

public class ClickableDelegate extends BaseUIDelegate {

    /**
     * One instance per delegate, so every row of this type shares one listener.
     */
    private IClickAble clickable = new TextItemClickable();

    public ClickableDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean a(IUIItemBean bean) {
        return bean instanceof ClickableItemBean;
    }

    @Override
    public int a() {
        return ListResources.LayoutIds.baselist_delegate_text_clickable;
    }

    public void setClickListener(OnTextItemClickListener listener) {
        clickable.a(listener);
    }

    protected void bindClickable(MenuItemViewHolder holder, ClickableItemBean bean) {
        holder.setItemTag(bean);
    }

    protected MenuItemViewHolder createHolder(View itemView) {
        return new MenuItemViewHolder(itemView);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, IUIItemBean bean) {
        // The casts hold only while a(IUIItemBean) accepts nothing but ClickableItemBean and
        // b(View) builds the holder through createHolder.
        bindClickable((MenuItemViewHolder) holder, (ClickableItemBean) bean);
    }

    @Override
    public IOperator b() {
        return clickable.a();
    }

    @Override
    public RecyclerView.ViewHolder b(View itemView) {
        return createHolder(itemView);
    }
}
