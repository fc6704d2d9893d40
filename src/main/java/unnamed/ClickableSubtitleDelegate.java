/*
 * Connects SubtitleItemBean models to the clickable subtitle layout: a(model) accepts only that
 * bean type, b(View) builds a ClickableSubtitleViewHolder, and a(holder, model) binds the bean
 * into it through bindItem. Click handling is kept in one TextItemClickable created in the
 * constructor. setItemClickListener hands the listener to it, and b() returns the operator it
 * supplies, so both share that one object.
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

public class ClickableSubtitleDelegate extends BaseUIDelegate {
    private IClickAble clickAble;

    public ClickableSubtitleDelegate(Context context) {
        super(context);
        clickAble = new TextItemClickable();
    }

    @Override
    public boolean a(IUIItemBean model) {
        return model instanceof SubtitleItemBean;
    }

    @Override
    public int a() {
        return BaselistR.layout.baselist_delegate_text_clickable_subtitle;
    }

    public void setItemClickListener(OnTextItemClickListener listener) {
        clickAble.a(listener);
    }

    @Override
    public IOperator b() {
        return clickAble.a();
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, IUIItemBean model) {
        // Both casts throw ClassCastException unless the holder came from b(View) and the model is
        // a SubtitleItemBean, the only type a(model) accepts.
        bindItem((ClickableSubtitleViewHolder) viewHolder, (SubtitleItemBean) model);
    }

    @Override
    public RecyclerView.ViewHolder b(View rootView) {
        return createViewHolder(rootView);
    }

    protected void bindItem(ClickableSubtitleViewHolder viewHolder, SubtitleItemBean model) {
        viewHolder.setItemTag(model);
    }

    protected ClickableSubtitleViewHolder createViewHolder(View rootView) {
        return new ClickableSubtitleViewHolder(rootView);
    }
}
