/*
 * Registers the icon font typeface with ReactFontManager through one shared instance, at most once
 * per process.
 */
package unnamed;

import android.graphics.Typeface;

import com.facebook.react.views.text.ReactFontManager;

/**
 * Gives RN text the app's icon font ("iconfont" from assets/fonts/iconfont.ttf) once.
 */
public final class IconFontHelper {
    private static final IconFontHelper INSTANCE = new IconFontHelper();
    private boolean registered;

    public static IconFontHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two callers cannot both register. The flag is set only after success,
     * so a failed load is tried again on the next call.
     */
    public synchronized void registerIconFontTypeface() {
        if (registered) {
            return;
        }
        try {
            Typeface typeface = Typeface.createFromAsset(AppServices.getApplication().getAssets(), "fonts/iconfont.ttf");
            ReactFontManager.getInstance().setTypeface("iconfont", Typeface.NORMAL, typeface);
            registered = true;
        } catch (RuntimeException e) {
            // no icon font in this build
        }
    }
}
