/*
 * Row delegate for SpacerItemBean entries. It claims beans of that type, inflates the empty
 * layout, creates SpacerViewHolder rows and binds each one by sizing and colouring the row from
 * the bean. Its b() returns null, so it supplies no operator for these rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;

public class SpacerDelegate extends BaseUIDelegate {

    /**
     * Kept for the dp-to-pixel conversion done in bind.
     */
    private Context context;

    public SpacerDelegate(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean a(IUIItemBean bean) {
        return bean instanceof SpacerItemBean;
    }

    @Override
    public int a() {
        return ListResources.LayoutIds.baselist_delegate_empty;
    }

    protected void bindSpacer(SpacerViewHolder holder, SpacerItemBean bean) {
        holder.bind(context, bean);
    }

    protected SpacerViewHolder createHolder(View itemView) {
        return new SpacerViewHolder(itemView);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, IUIItemBean bean) {
        // The casts hold only while a(IUIItemBean) accepts nothing but SpacerItemBean and holders
        // come from createHolder.
        bindSpacer((SpacerViewHolder) holder, (SpacerItemBean) bean);
    }

    @Override
    public IOperator b() {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder b(View itemView) {
        return createHolder(itemView);
    }
}
