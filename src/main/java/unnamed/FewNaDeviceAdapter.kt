/*
 * Turns home item beans into device-management cards, all from a single layout. onBindViewHolder
 * lets the base adapter bind first. FewNaViewHolder.bind then fills in the item at the same
 * position: icon, name with an optional group marker, room, checked state and Bluetooth badge. The
 * placeholder and content hooks only move the card between half and full opacity, and both clear
 * the row background.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.homepage.view.bean.BleOnlineStatus
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

class FewNaDeviceAdapter(context: Context, list: MutableList<HomeItemUIBean>?) : BaseDeviceManagementAdapter(context, list) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder here never makes any other holder type.
        val viewHolder = holder as FewNaViewHolder
        bindHolder(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = inflateHolder(parent, viewType)
        return viewHolder
    }

    /**
     * viewType is ignored, so every row uses this one layout. Passing false for attachToRoot
     * leaves attaching the view to RecyclerView.
     */
    fun inflateHolder(parent: ViewGroup, viewType: Int): FewNaViewHolder {
        var inflater= LayoutInflater.from(getContext())
        return FewNaViewHolder(getContext(),inflater.inflate(R.layout.homepage_device_management_item_dev_few_na,parent,false))
    }

    fun bindHolder(holder: FewNaViewHolder, position: Int) {
        // The base adapter binds first and this holder's bind runs last. getItems() must be
        // non-null here, or the !! throws.
        super.onBindViewHolder(holder, position)
        holder.bind(getItems()!![position])
    }


    class FewNaViewHolder(ctx: Context,itemView: View) : HomeItemViewHolder2(itemView) {

        private val nameText: TextView
        private var iconView: SimpleDraweeView
        private var cardView: CardView
        private val roomText: TextView
        private var rootLayout: ConstraintLayout
        private var bleStatusIcon: ImageView

        private val checkBox: CheckBoxWithAnim
        private val context: Context

        /**
         * Every lookup uses !!, so the layout must contain all of these ids or construction
         * throws. The checkbox is made unclickable, so its state comes only from bind.
         */
        init {
            context=ctx
            nameText=itemView.findViewById(R.id.tv_dev_name)!!
            iconView=itemView.findViewById(R.id.iv_dev_icon)!!
            cardView=itemView.findViewById(R.id.cv_dev_item)!!

            roomText=itemView.findViewById(R.id.tv_dev_room)!!
            rootLayout=itemView.findViewById(R.id.cl_item)!!
            bleStatusIcon=itemView.findViewById(R.id.iv_ble_online_status)!!

            checkBox=itemView.findViewById(R.id.cb_item_checked)!!
            checkBox.isClickable=false
        }

        /**
         * Halves the card's opacity. bindContent sets it back to 1f, so the two hooks toggle the
         * same card.
         */
        override fun showPlaceholder() {
            cardView.alpha=0.5f
            rootLayout.setBackgroundResource(0)
        }

        override fun bindContent(item: HomeItemUIBean) {
            cardView.alpha=1f
            rootLayout.setBackgroundResource(0)
        }

        fun bind(bean: HomeItemUIBean) {
            // Only a null iconUrl falls back to the default icon. An empty but non-null URL is
            // still passed to the icon view.
            if(bean.iconUrl!=null){
                iconView.setImageURI(bean.iconUrl)
            }else{
                iconView.setImageResource(R.drawable.device_management_dev_default_icon)
            }
            nameText.setText(bean.title)

            // For non-group items all four slots in the array are null, so the name gets no
            // marker.
            var groupDrawable=ResourceUtils.getDrawable(context,R.drawable.device_management_item_group_ic);
            if(groupDrawable!=null){
                val tintColor = ThemeColors.ThemeColorPalette.getThemeConfig().getIconTintColor()
                // group icon goes to the right of the name
                CompoundDrawableTint.applyDrawableTints(nameText, arrayOf<Drawable?>(null, null, if (bean.isGroup()) groupDrawable else null, null),
                    ColorStateList.valueOf(tintColor))
            }
            // INVISIBLE keeps the room text's layout space, so rows with and without a room keep
            // the same spacing.
            if(TextUtils.isEmpty(bean.roomBelong)){
                roomText.visibility = View.INVISIBLE
            }else{
                ViewClickUtils.show(roomText)
                roomText.text = bean.roomBelong
            }

            // The tag holds the selection. Null unchecks the box without animation and a Boolean
            // sets it with animation. Any other type leaves the box as the recycled row had it.
            if(bean.tag==null){
                checkBox.setChecked(false, false);
            }else if(bean.tag is Boolean){
                val checked=bean.tag as Boolean
                checkBox.setChecked(checked, true);
            }
            // INVISIBLE removes the badge entirely. BLE_ONLINE shows it at alpha 255, fully
            // opaque. Any other status shows it at alpha 51, which is 20% of 255. Alpha is written
            // only when it differs from the current value.
            if(bean.getBleOnlineStatus() == BleOnlineStatus.INVISIBLE){
                bleStatusIcon.visibility=View.GONE
            }else{
                bleStatusIcon.visibility=View.VISIBLE
                bleStatusIcon.setImageResource(if (ThemeColors.ThemeColorPalette.isRectangleStyle()) R.drawable.device_management_item_dev_tag_bluetooth_rectangle else R.drawable.device_management_item_dev_tag_bluetooth)
                if(bean.getBleOnlineStatus() == BleOnlineStatus.BLE_ONLINE){
                    if (bleStatusIcon.getImageAlpha() != 255) {
                        bleStatusIcon.setImageAlpha(255);
                    }
                }else{
                    if (bleStatusIcon.getImageAlpha() != 51) {
                        bleStatusIcon.setImageAlpha(51);
                    }
                }
            }
            bindItem(bean)
            // The shadow is reapplied with the theme card color on every bind, after bindItem.
            cardView.applyShadow(ThemeColors.ThemeColorPalette.getCardColor(),context.resources.getDimensionPixelOffset(R.dimen.ty_theme_dimen_c3_3),ResourceUtils.getColor(context,R.color.dev_card_shadow),
                context.resources.getDimensionPixelOffset(R.dimen.dp_4), context.resources.getDimensionPixelOffset(R.dimen.dp_0),context.resources.getDimensionPixelOffset(R.dimen.dp_1))
        }
    }
}
