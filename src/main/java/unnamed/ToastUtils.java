/*
 * Builds and shows themed toasts, either text-only from a simple layout or with an optional icon
 * from a richer layout. Both paths inflate a view, apply the theme palette's surface color to the
 * background drawable and its text color to the message, then hand a Toast that custom view. Only
 * showToast with a duration keeps a reference in lastToast, which release cancels; positioned and
 * icon toasts are not recorded.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Returns the toast without showing it and without recording it in lastToast, so release does
     * not reach it.
     */
    public static Toast createPositionedToast(Context context, String message,
                                              int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = createSimpleToast(context, message, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        return toast;
    }

    public static void show(Context context, String message) {
        showShortToast(context, message);
    }

    public static void showShortToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message) {
        showShortToast(context, message);
    }

    public static void showToast(Context context, int resId) {
        showShortToast(context, context.getString(resId));
    }

    /**
     * Holds only the most recent toast from showToast with a duration; each call overwrites the
     * previous reference without cancelling it.
     */
    private static Toast lastToast;

    public static void showToast(Context context, String message, int duration) {
        Toast toast = createSimpleToast(context, message, duration);
        lastToast = toast;
        toast.show();
    }

    /** Takes back the last toast shown (a closing page leaves none behind). */
    public static void release() {
        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
    }

    public static void showIconToast(Context context, String message, ToastType type) {
        showCustomToast(context, message, type.getResId(), Toast.LENGTH_SHORT);
    }

    public static void showCustomToast(Context context, String message, int drawableResId, int duration) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastContent = inflater.inflate(ToastResourceIds.ToastLayouts.uispecs_view_toast, null);
        View contentContainer = toastContent.findViewById(ToastResourceIds.ToastIds.toast);
        Drawable backgroundDrawable = ResourceUtils.getThemeDrawable(context, ToastResourceIds.ToastDrawables.uispecs_toast_theme_bg);
        if (backgroundDrawable != null) {
            int surfaceColor = ThemeColors.ColorResolver.getPalette().getSurfaceColor();
            DrawableTint.tintWithColor(backgroundDrawable, surfaceColor);
            contentContainer.setBackground(backgroundDrawable);
        }
        ImageView iconView = (ImageView) toastContent.findViewById(ToastResourceIds.ToastIds.iv_icon);
        // A zero id leaves the icon view as the layout defines it.
        if (drawableResId != 0) {
            iconView.setImageResource(drawableResId);
            iconView.setColorFilter(ThemeColors.ColorResolver.getPalette().getTextColorScheme().getTextColor(), PorterDuff.Mode.SRC_IN);
        }
        TextView messageView = (TextView) toastContent.findViewById(ToastResourceIds.ToastIds.tv_tip);
        messageView.setTextColor(ThemeColors.ColorResolver.getPalette().getTextColorScheme().getTextColor());
        messageView.setText(message);
        Toast toast = new Toast(context);
        ToastHook.hookToast(toast);
        // When no window manager is available, the toast is built but never shown.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            int gravityFlags = Gravity.TOP;
            // Places the toast's top edge half a display height down, raised by 120 dp. On a
            // 1920-pixel display where the conversion gives 360, the offset is 960 minus 360, or
            // 600 pixels from the top.
            int yOffset = windowManager.getDefaultDisplay().getHeight() / 2 - DensityUtils3.dpToPx(context, 120.0f);
            toast.setGravity(gravityFlags, 0, yOffset);
            toast.setDuration(duration);
            toast.setView(toastContent);
            toast.show();
        }
    }

    private static Toast createSimpleToast(Context context, String message, int duration) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(ToastResourceIds.ToastLayouts.uispecs_view_simple_toast, null);
        Drawable backgroundDrawable = ResourceUtils.getThemeDrawable(context,
                ToastResourceIds.ToastDrawables.uispecs_toast_theme_bg);
        if (backgroundDrawable != null) {
            int bgColor = ThemeColors.ColorResolver.getPalette().getSurfaceColor();
            DrawableTint.tintWithColor(backgroundDrawable, bgColor);
            toastView.setBackground(backgroundDrawable);
        }
        TextView messageView = (TextView) toastView.findViewById(ToastResourceIds.ToastIds.tv_tip);
        messageView.setTextColor(ThemeColors.ColorResolver.getPalette().getTextColorScheme().getTextColor());
        messageView.setText(message);
        // The application context is used for the Toast itself, while the view was inflated with
        // the given context and so uses that context's theme.
        Context appContext = context.getApplicationContext();
        Toast toast = Toast.makeText(appContext, message, duration);
        ToastHook.hookToast(toast);
        // The custom view replaces the default text view from makeText, and the duration is set
        // again on the returned toast.
        toast.setView(toastView);
        toast.setDuration(duration);
        return toast;
    }
}
