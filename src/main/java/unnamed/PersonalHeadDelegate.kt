/*
 * Delegate for PersonalHeadBean rows in a uispec list. Its type check accepts only that bean, its
 * holders are UserInfoViewHolder instances, and binding hands the bean to the holder's bindData.
 * One TextItemClickable per delegate serves both setOnTextItemClickListener and the operator
 * returned from b(), so the listener goes to the same object the operator comes from.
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

class PersonalHeadDelegate(mContext: Context) : BaseUIDelegate(mContext) {
    private val clickAble: IClickAble = TextItemClickable()

    override fun b(parent: View): RecyclerView.ViewHolder {
        return createHolder(parent)
    }

    override fun a(bean: IUIItemBean): Boolean {
        return bean is PersonalHeadBean
    }

    override fun a(): Int {
        return AppResources10.PersonalLayoutIds.personal_item_head
    }

    override fun a(holder: RecyclerView.ViewHolder, bean: IUIItemBean) {
        // Both casts hold only for holders made by createHolder and beans that passed the
        // PersonalHeadBean check; anything else throws ClassCastException.
        bindPersonalHead(holder as UserInfoViewHolder, bean as PersonalHeadBean)
    }

    protected fun bindPersonalHead(holder: UserInfoViewHolder, dataBean: PersonalHeadBean) {
        holder.bindData(dataBean)
    }

    fun setOnTextItemClickListener(listener: OnTextItemClickListener) {
        clickAble.a(listener)
    }

    protected fun createHolder(itemView: View): UserInfoViewHolder {
        return UserInfoViewHolder(itemView)
    }

    override fun b(): IOperator<*> {
        return clickAble.a()
    }
}
