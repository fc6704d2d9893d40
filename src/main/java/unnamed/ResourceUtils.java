/*
 * Each call goes straight to ContextCompat or the context and keeps no state, so the helpers work
 * anywhere a Context is at hand. The colour and drawable lookups match ResourceColors and
 * ResourceUtil.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

import androidx.core.content.ContextCompat;

/**
 * Colours, drawables and permission states read through the context.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** The drawable as the context's theme gives it. */
    public static Drawable getThemeDrawable(Context context, int drawableRes) {
        // Resources.getDrawable with a theme resolves the theme attributes the drawable refers to,
        // using this context's theme.
        return context.getResources().getDrawable(drawableRes, context.getTheme());
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkPermission(Context context, String permission) {
        // Passes this process's own pid and uid, so the answer concerns this app, not a caller
        // across IPC.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
