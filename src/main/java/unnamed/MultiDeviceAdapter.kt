/*
 * Turns home item beans into device cards, each sized against half the screen width, all from one
 * layout. As in the other device-management adapter, the base adapter binds first.
 * MultiDeviceViewHolder.bind then fills in the name, group marker, icon, checked state, room and
 * Bluetooth badge. Each holder loads one shake animation and starts it on its card when the holder
 * is created and again after every bind. The placeholder and content hooks only switch the card
 * between half and full opacity.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.homepage.view.bean.BleOnlineStatus
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

class MultiDeviceAdapter(context: Context, list: MutableList<HomeItemUIBean>?) : BaseDeviceManagementAdapter(context, list)  {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder here makes nothing but
        // MultiDeviceViewHolder.
        val viewHolder = holder as MultiDeviceViewHolder
        bindHolder(viewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = inflateHolder(parent, viewType)
        return viewHolder
    }

    /**
     * viewType is ignored. Passing false for attachToRoot leaves attaching the view to
     * RecyclerView.
     */
    fun inflateHolder(parent: ViewGroup, viewType: Int): MultiDeviceViewHolder {
        var inflater= LayoutInflater.from(getContext())
        return MultiDeviceViewHolder(getContext(),inflater.inflate(R.layout.homepage_device_management_item_dev_mult,parent,false))
    }

    fun bindHolder(holder: MultiDeviceViewHolder, position: Int) {
        // The base adapter binds before bind, and getItems() must be non-null, or the !! throws.
        super.onBindViewHolder(holder,position)
        holder.bind(getItems()!![position])
    }

    class MultiDeviceViewHolder(ctx: Context, itemView: View) : HomeItemViewHolder2(itemView) {
        private val nameText: TextView
        private val roomText: TextView
        private val iconView: ImageView
        private val cardView: CardView
        private val bleStatusIcon: ImageView
        private val checkBox: CheckBoxWithAnim
        private var itemWidth: Int = 0
        private var itemSpacing: Int = 0
        private val shakeAnimation: Animation

        private val context: Context

        /**
         * Every lookup uses !!, so a layout without any of these ids makes construction throw. The
         * checkbox is unclickable, so only bind sets its state.
         */
        init {
            this.context=ctx
            nameText = itemView.findViewById(R.id.tv_dev_name)!!
            roomText = itemView.findViewById(R.id.tv_dev_room)!!
            iconView = itemView.findViewById(R.id.iv_dev_icon)!!
            cardView = itemView.findViewById(R.id.cv_multi_item)!!
            bleStatusIcon=itemView.findViewById(R.id.iv_ble_online_status)!!
            checkBox = itemView.findViewById(R.id.cb_item_checked)!!
            checkBox.isClickable=false
            // half of the screen width without the outer margins
            val instance = AppServices.getApplication()
            val resources = instance.resources
            // Integer division drops any odd pixel. For example, with a 1080 px screen and offsets
            // of 90 and 12 px, itemWidth is (1080 - 90 - 12) / 2 = 489.
            itemWidth = (DensityUtils3.getScreenWidth(AppServices.getApplication()) - resources.getDimensionPixelOffset(R.dimen.dp_30) - resources.getDimensionPixelOffset(R.dimen.dp_4))/2
            // bind caps the name at itemWidth minus this value. With a spacing of 84 px, that is
            // 489 - 84 = 405 px.
            itemSpacing = resources.getDimensionPixelOffset(R.dimen.dp_28);

            // The same Animation object is started here and again in bind, so every start replays
            // the same shake on the card.
            shakeAnimation = AnimationUtils.loadAnimation(context,R.anim.homepage_device_management_anim_device_card_shake);
            cardView.startAnimation(shakeAnimation)
        }

        fun bind(bean: HomeItemUIBean) {
            nameText.setText(bean.title)
            nameText.setMaxWidth(itemWidth-itemSpacing);
            var groupDrawable=ResourceUtils.getDrawable(context,R.drawable.device_management_item_group_ic);
            if(groupDrawable!=null){
                val tintColor = ThemeColors.ThemeColorPalette.getThemeConfig().getIconTintColor()
                // group icon goes to the right of the name
                CompoundDrawableTint.applyDrawableTints(nameText, arrayOf<Drawable?>(null, null, if (bean.isGroup()) groupDrawable else null, null),
                    ColorStateList.valueOf(tintColor))
            }
            // Only a null URL gets the default icon. Any other string, including an empty one,
            // goes through Uri.parse.
            if(bean.iconUrl==null){
                iconView.setImageResource(R.drawable.device_management_dev_default_icon)
            }else{
                // The URL string is parsed once into a Uri before it is handed to the icon view, which loads it.
                var uri= Uri.parse(bean.iconUrl)
                iconView.setImageURI(uri)
            }
            // A null tag unchecks the box without animation and a Boolean tag sets it with
            // animation. Other tag types leave whatever state the recycled row had.
            if(bean.tag==null){
                checkBox.setChecked(false, false);
            }else if(bean.tag is Boolean){
                val checked=bean.tag as Boolean
                checkBox.setChecked(checked, true);
            }
            // The room goes through ViewClickUtils.hide and show, so a recycled row that lost its
            // room text gets it back when the next item has a room.
            if(TextUtils.isEmpty(bean.roomBelong)){
                ViewClickUtils.hide(roomText)
            }else{
                ViewClickUtils.show(roomText)
                roomText.text = bean.roomBelong
            }
            // The badge is gone for INVISIBLE, at alpha 255 for BLE_ONLINE and at alpha 51 for
            // every other status. Alpha is set only when it changes.
            if(bean.getBleOnlineStatus() == BleOnlineStatus.INVISIBLE){
                bleStatusIcon.visibility=View.GONE
            }else{
                bleStatusIcon.visibility=View.VISIBLE
                bleStatusIcon.setImageResource(if (ThemeColors.ThemeColorPalette.isRectangleStyle()) R.drawable.device_management_item_dev_tag_bluetooth_rectangle else R.drawable.device_management_item_dev_tag_bluetooth)
                if(bean.getBleOnlineStatus() == BleOnlineStatus.BLE_ONLINE){
                    if (bleStatusIcon.getImageAlpha() !=255) {
                        bleStatusIcon.setImageAlpha(255);
                    }
                }else{
                    if (bleStatusIcon.getImageAlpha() !=51) {
                        bleStatusIcon.setImageAlpha(51);
                    }
                }
            }
            bindItem(bean)
            cardView.applyShadow(ThemeColors.ThemeColorPalette.getCardColor(),context.resources.getDimensionPixelOffset(R.dimen.ty_theme_dimen_c3_3),ResourceUtils.getColor(context,R.color.dev_card_shadow),
                context.resources.getDimensionPixelOffset(R.dimen.dp_4), context.resources.getDimensionPixelOffset(R.dimen.dp_0),context.resources.getDimensionPixelOffset(R.dimen.dp_1))
            // Because of this call, a freshly created holder plays the shake twice in a row: once
            // from init, then again after its first bind.
            cardView.startAnimation(shakeAnimation)
        }

        /**
         * Dims the card to half opacity. bindContent restores full opacity on the same card.
         */
        override fun showPlaceholder() {
            cardView.alpha=0.5f
        }

        override fun bindContent(item: HomeItemUIBean) {
            cardView.alpha=1f
        }
    }
}
