/*
 * List delegate that claims HeadPhotoBean items, supplies the personal head-icon row layout and
 * binds each row through HeadIconViewHolder. Click handling lives in a single TextItemClickable.
 * Listeners passed to setOnTextItemClickListener go to it, and generateOperator returns its
 * operator, so both act on the same instance.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble

class HeadIconDelegate(mContext: Context) : BaseUIDelegate(mContext) {
    private val clickAble: IClickAble = TextItemClickable()
    override fun onCreateViewHolder(view: View): RecyclerView.ViewHolder {
        return createItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, bean: IUIItemBean) {
        // The casts rely on this delegate getting only beans that passed isForViewType and holders
        // from onCreateViewHolder; any other type throws ClassCastException.
        bindItem((holder as HeadIconViewHolder), (bean as HeadPhotoBean))
    }

    override fun isForViewType(bean: IUIItemBean): Boolean {
        return bean is HeadPhotoBean
    }

    protected fun bindItem(itemViewHolder: HeadIconViewHolder, dataBean: HeadPhotoBean) {
        itemViewHolder.bindData(dataBean)
    }

    fun setOnTextItemClickListener(clickListener: OnTextItemClickListener) {
        clickAble.setOnTextItemClickListener(clickListener)
    }

    public override fun getLayoutId(): Int {
        return AppResources10.PersonalLayoutIds.personal_item_info_head
    }

    protected fun createItemViewHolder(view: View): HeadIconViewHolder {
        return HeadIconViewHolder(view)
    }

    override fun generateOperator(): IOperator<*> {
        return clickAble.generateOperator()
    }
}
