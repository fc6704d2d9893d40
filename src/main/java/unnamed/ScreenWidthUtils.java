/*
 * Returns the screen width in dp as pixel width divided by density, truncated; for example, 1080px
 * at density 3.0 gives 360. Returns 0 when no WindowManager is available.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ScreenWidthUtils {
    public static int getScreenWidthDp(Context context) {
        int widthDp = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            widthDp = (int)(dm.widthPixels / dm.density);
        }
        return widthDp;
    }
}
