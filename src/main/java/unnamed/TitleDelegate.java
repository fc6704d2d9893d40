/*
 * Connects TitleItemBean models to the title layout, creating a TitleViewHolder for each row and
 * setting its text from the bean's title. No operator is supplied, since b() returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate;
import com.tuya.smart.uispec.list.operate.IOperator;

public class TitleDelegate extends BaseUIDelegate {

    public TitleDelegate(Context context) {
        super(context);
    }

    @Override
    public boolean a(IUIItemBean model) {
        return model instanceof TitleItemBean;
    }

    @Override
    public int a() {
        return BaselistR.layout.baselist_delegate_text_title;
    }

    @Override
    public IOperator b() {
        return null;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, IUIItemBean model) {
        // Throws ClassCastException unless the model is a TitleItemBean, the only type a(model)
        // accepts, and the holder came from b(View).
        bindItem((TitleViewHolder) viewHolder, (TitleItemBean) model);
    }

    @Override
    public RecyclerView.ViewHolder b(View rootView) {
        return createViewHolder(rootView);
    }

    protected void bindItem(TitleViewHolder viewHolder, TitleItemBean model) {
        viewHolder.setItemTag(model);
    }

    protected TitleViewHolder createViewHolder(View rootView) {
        return new TitleViewHolder(rootView);
    }
}
