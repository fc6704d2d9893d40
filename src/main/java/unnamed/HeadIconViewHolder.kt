/*
 * Row holder that shows the user's head photo. On construction it tints the arrow's right drawable
 * with the theme primary color. On each bind it loads photoUrl with Fresco, or falls back to a
 * default icon.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView

class HeadIconViewHolder(itemView: View) : AbstractItemHolder<HeadPhotoBean>(itemView) {

    private val ivIcon = itemView.findViewById<SimpleDraweeView>(AppResources10.ResId.iv_head_icon)!!

    /**
     * Compound drawable order is left, top, right, bottom, so only the right slot gets the arrow.
     */
    init {
        // Tinted "more" arrow as the right compound drawable
        itemView.findViewById<TextView>(AppResources10.ResId.iv_arrow)!!
            .applyCompoundDrawableTints(
                arrayOf<Drawable?>(
                    null,
                    null,
                    ResourceUtils.getDrawable(
                        itemView.context,
                        AppResources10.ResDrawable.baselist_text_more
                    ),
                    null
                ), ColorStateList.valueOf(ThemeColors.palette.primary.rgb)
            )
    }

    override fun bindData(dataBean: HeadPhotoBean) {
        super.bindData(dataBean)
        val url: String? = dataBean.photoUrl
        // Null and empty URLs both show the default icon, so a recycled holder shows it instead of
        // a stale photo.
        if (TextUtils.isEmpty(url)) {
            ivIcon.setActualImageResource(AppResources10.ResDrawable.personal_user_icon_default)
        } else {
            val uri = Uri.parse(url)
            // Autoplay lets animated images play once loaded; each bind sets a fresh controller
            // for this view.
            val draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build()
            ivIcon.controller = draweeController
        }
    }


}
