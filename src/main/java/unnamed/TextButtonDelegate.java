/*
 * Row delegate for TextButtonItemBean entries. It claims beans of that type, supplies the
 * text-button layout, creates TextButtonViewHolder rows and binds each by passing it the inherited
 * field b and tagging its view with the bean. Clicks go through a TextItemClickable, whose
 * operator sets a shared listener. That listener passes the tagged bean to the
 * OnTextItemClickListener set last through setClickListener.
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

public class TextButtonDelegate extends BaseUIDelegate {

    /**
     * Each delegate owns its own clickable, so a listener set here reaches only text-button rows.
     */
    private IClickAble clickable = new TextItemClickable();

    public TextButtonDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean a(IUIItemBean bean) {
        return bean instanceof TextButtonItemBean;
    }

    @Override
    public int a() {
        return ListResources.LayoutIds.baselist_delegate_text_button;
    }

    public void setClickListener(OnTextItemClickListener listener) {
        clickable.a(listener);
    }

    protected void bindTextButton(TextButtonViewHolder holder, TextButtonItemBean bean) {
        holder.setHolderViewListener(b);
        holder.setItemTag(bean);
    }

    protected TextButtonViewHolder createHolder(View itemView) {
        return new TextButtonViewHolder(itemView);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, IUIItemBean bean) {
        // The casts hold only while a(IUIItemBean) accepts nothing but TextButtonItemBean and
        // holders come from createHolder.
        bindTextButton((TextButtonViewHolder) holder, (TextButtonItemBean) bean);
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
