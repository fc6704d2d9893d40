/*
 * Builds the small circular drawables used for member avatars and for tick and add badges, and
 * picks the light or dark default avatar from the current theme. The tick and add drawables all go
 * through createIconDrawable, which stacks a coloured 22dp circle under a white-tinted icon.
 * setTickOrAddIcon chooses between a filled tick badge and an unfilled outline circle. Every size
 * is given in dp and converted through SizeUtils.dip2px, so the shapes scale with screen density.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.family.base.utils.SizeUtils;

public class AvatarDrawables {
    /**
     * Dark themes get the dark default avatar and all other themes get the normal one, so both
     * resources must exist.
     */
    public static void setDefaultUserIcon(Context context, SimpleDraweeView view) {
        if (ThemeColorPalette.INSTANCE.isDarkTheme(ThemeColorPalette.INSTANCE.getCurrentTheme())) {
            view.setActualImageResource(AppResources2.DrawableRes.personal_user_icon_default_dark);
        } else {
            view.setActualImageResource(AppResources2.DrawableRes.personal_user_icon_default);
        }
    }

    /**
     * When isTick is false the view shows the empty outline from createDefaultBorderDrawable, not
     * an add icon.
     */
    public static void setTickOrAddIcon(ImageView icon, boolean isTick) {
        icon.setImageDrawable(isTick ? createTickDrawable(icon.getContext()) : createDefaultBorderDrawable());
    }

    /**
     * The corner radius of 12dp is more than half the 22dp side, so the outline draws as a circle.
     * No fill colour is set, so only the 1dp border in the theme's normal border colour shows.
     */
    public static Drawable createDefaultBorderDrawable() {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(SizeUtils.dip2px(12.0f));
        shape.setSize(SizeUtils.dip2px(22.0f), SizeUtils.dip2px(22.0f));
        shape.setStroke(SizeUtils.dip2px(1.0f), ThemeColorPalette.INSTANCE.getBorderStyle().getNormalColor());
        return shape;
    }

    /**
     * Tick badge: tick icon on the selected colour.
     */
    public static Drawable createTickDrawable(Context context) {
        return createIconDrawable(context, AppResources2.DrawableRes.family_tick_icon, true);
    }

    /**
     * Same add icon as createAddDrawable but on the unselected colour.
     */
    public static Drawable createPlainAddDrawable(Context context) {
        return createIconDrawable(context, AppResources2.DrawableRes.family_add_icon, false);
    }

    public static Drawable createAddDrawable(Context context) {
        return createIconDrawable(context, AppResources2.DrawableRes.family_add_icon, true);
    }

    /**
     * tickStyle picks only the background colour (selected when true, unselected when false); the
     * icon itself comes from iconRes.
     */
    public static Drawable createIconDrawable(Context context, int iconRes, boolean tickStyle) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setSize(SizeUtils.dip2px(22.0f), SizeUtils.dip2px(22.0f));
        background.setCornerRadius(SizeUtils.dip2px(11.0f));
        background.setColor(tickStyle ? ThemeColorPalette.INSTANCE.getSelectedColor() : ThemeColorPalette.INSTANCE.getUnselectedColor());

        Drawable icon = ResourceUtils.getDrawable(context, iconRes);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white, so the icon reads on either
            // background colour. Below API 21 the icon keeps its own colours.
            icon.setTint(-1);
        }
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{background, icon});
        int padding = SizeUtils.dip2px(5.0f);
        // Layer 1 is the icon. A 5dp inset on every side leaves it 22 - 2*5 = 12dp square, centred
        // on the circle.
        drawable.setLayerInset(1, padding, padding, padding, padding);
        return drawable;
    }

    /**
     * Enabled shows the highlight icon. Disabled shows the plain icon, tinted with the theme
     * colour on API 21 and above.
     */
    public static Drawable createInviteConfirmDrawable(Context context) {
        StateListDrawable drawable = new StateListDrawable();
        Drawable normalIcon = ResourceUtils.getDrawable(context, AppResources2.DrawableRes.ic_family_invite_code_confirm_d);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            normalIcon.setTint(ResourceUtils.getColor(context, AppResources2.ColorRes.ty_theme_color_b3_n7));
        }

        Drawable enabledIcon = ResourceUtils.getDrawable(context, AppResources2.DrawableRes.family_invite_code_confirm_highlight);

        drawable.addState(new int[]{android.R.attr.state_enabled}, enabledIcon);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, normalIcon);
        return drawable;
    }
}
