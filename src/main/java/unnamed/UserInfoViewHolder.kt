/*
 * Binds the personal header row: the avatar from the bean's url via Fresco or a default icon,
 * nickname and username text, and a dot shown when the bean is enabled. The right arrow drawable
 * is tinted with the theme primary color once, when the holder is created.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

class UserInfoViewHolder(itemView: View) : AbstractItemHolder<PersonalHeadBean>(itemView) {

    private val ivHeader = itemView.findViewById<SimpleDraweeView>(AppResources10.ResId.iv_head_photo)!!
    private val ivTemRadDot = itemView.findViewById<ImageView>(AppResources10.ResId.iv_tem_rad_dot)!!
    private val tvNickName = itemView.findViewById<TextView>(AppResources10.ResId.tv_nickname)!!
    private val tvUsername = itemView.findViewById<TextView>(AppResources10.ResId.tv_username)!!

    /**
     * Compound drawable order is left, top, right, bottom, so only the right side gets the arrow.
     */
    init {
        // Tinted "more" arrow as the right compound drawable
        itemView.findViewById<TextView>(AppResources10.ResId.iv_right_arrow)!!
            .applyCompoundDrawableTints(
                arrayOf<Drawable?>(
                    null,
                    null,
                    ResourceUtils.getDrawable(
                        itemView.context,
                        AppResources10.ResDrawable.baselist_text_more
                    ),
                    null
                ), ColorStateList
                    .valueOf(ThemeColors.palette.primary.rgb)
            )
    }

    override fun bindData(dataBean: PersonalHeadBean) {
        super.bindData(dataBean)
        val url: String? = dataBean.url
        // Empty and null URLs both use the default icon.
        if (TextUtils.isEmpty(url)) {
            ivHeader.setActualImageResource(AppResources10.ResDrawable.personal_user_icon_default)
        } else {
            val uri = Uri.parse(url)
            val draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build()
            ivHeader.controller = draweeController
        }
        // Null titles become empty strings, so a recycled holder does not keep the previous row's
        // text.
        tvNickName.text = dataBean.subTitle ?: ""
        tvUsername.text = dataBean.title2 ?: ""
        // Both branches set visibility, so a recycled row's dot does not stay visible from an
        // earlier bean.
        if (dataBean.isEnabled) {
            ivTemRadDot.visibility = View.VISIBLE
        } else {
            ivTemRadDot.visibility = View.GONE
        }
    }


}
