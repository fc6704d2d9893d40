/*
 * Connects SubheadingBean models to the subheading layout. Rows get no operator, since b() returns
 * null. Binding hands the delegate's context to SubheadingViewHolder.bindData, which applies the
 * title and optional padding.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;

public class SubheadingDelegate extends BaseUIDelegate {

    /**
     * Own copy of the constructor's context, passed on every bind so the holder can convert
     * padding through DensityUtils3.dpToPx.
     */
    private Context context;

    public SubheadingDelegate(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean a(IUIItemBean model) {
        return model instanceof SubheadingBean;
    }

    @Override
    public int a() {
        return BaselistR.layout.baselist_delegate_subheading;
    }

    @Override
    public IOperator b() {
        return null;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, IUIItemBean model) {
        // Throws ClassCastException for any model other than SubheadingBean, the only type
        // a(model) accepts.
        bindItem((SubheadingViewHolder) viewHolder, (SubheadingBean) model);
    }

    @Override
    public RecyclerView.ViewHolder b(View rootView) {
        return createViewHolder(rootView);
    }

    protected void bindItem(SubheadingViewHolder viewHolder, SubheadingBean model) {
        viewHolder.bindData(context, model);
    }

    protected SubheadingViewHolder createViewHolder(View rootView) {
        return new SubheadingViewHolder(rootView);
    }
}
