/*
 * Connects MenuImageItemBean models to the image-and-text click layout. a(model) accepts only that
 * bean type, b(View) creates an ImageMenuItemViewHolder with the delegate's context, and a(holder,
 * model) binds through bindItem. A TextItemClickable made in the constructor receives the listener
 * from setItemClickListener and supplies the operator returned by b().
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

public class ImageTextClickDelegate extends BaseUIDelegate {


    private IClickAble clickAble;

    public ImageTextClickDelegate(Context context) {
        super(context);
        clickAble = new TextItemClickable();
    }

    @Override
    public boolean a(IUIItemBean model) {
        return model instanceof MenuImageItemBean;
    }

    @Override
    public int a() {
        return BaselistR.layout.baselist_delegate_text_image_click;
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
        // bindItem takes the wider MenuItemViewHolder type, yet the image branch still runs
        // because setItemTag dispatches to the ImageMenuItemViewHolder override.
        bindItem((MenuItemViewHolder) viewHolder, (MenuImageItemBean) model);
    }

    @Override
    public RecyclerView.ViewHolder b(View rootView) {
        return createViewHolder(rootView);
    }

    protected void bindItem(MenuItemViewHolder viewHolder, MenuImageItemBean model) {
        viewHolder.setItemTag(model);
    }

    protected ImageMenuItemViewHolder createViewHolder(View rootView) {
        // Passes the delegate's inherited context along with the root view.
        return new ImageMenuItemViewHolder(mContext, rootView);
    }
}
