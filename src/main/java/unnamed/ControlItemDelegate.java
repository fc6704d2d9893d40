/*
 * Connects ControlItemBean items to a clickable subtitle row. The type test accepts only
 * ControlItemBean, the layout id and view holder come from this class, and binding passes the bean
 * to ControlItemViewHolder. Clicks go through one TextItemClickable held for the delegate's
 * lifetime, so setOnItemClickListener and b() share that object.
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

public class ControlItemDelegate extends BaseUIDelegate {
    private IClickAble clickAble = new TextItemClickable();

    public ControlItemDelegate(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnTextItemClickListener listener) {
        clickAble.a(listener);
    }

    @Override
    public boolean a(IUIItemBean bean) {
        return bean instanceof ControlItemBean;
    }

    @Override
    public int a() {
        return AppResources2.Layouts.panel_recycle_item_subtitle_clickable2;
    }

    @Override
    public IOperator b() {
        return clickAble.a();
    }

    protected void bindItem(ControlItemViewHolder holder, ControlItemBean bean) {
        holder.setItemTag(bean);
    }

    protected ControlItemViewHolder createHolder(View view) {
        return new ControlItemViewHolder(view);
    }

    /**
     * Both casts assume the holder was made by b(view) and the data is a ControlItemBean, the only
     * type a(bean) accepts; any other pair throws ClassCastException.
     */
    @Override
    public void a(RecyclerView.ViewHolder holder, IUIItemBean data) {
        ControlItemViewHolder controlHolder = (ControlItemViewHolder) holder;
        bindItem(controlHolder, (ControlItemBean) data);
    }

    @Override
    public RecyclerView.ViewHolder b(View view) {
        return createHolder(view);
    }
}
