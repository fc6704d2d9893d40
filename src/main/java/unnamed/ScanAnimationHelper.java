/*
 * Shows and hides views on the scan page, and must be called on the UI thread because it starts
 * view animations. A shown view fades from alpha 0 to 1 over 300 ms through a fresh
 * AlphaAnimation. Hiding sets GONE at once, with no animation.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;

/** The scan page's switches: the searching part gives way to the results, the no-device card comes and goes. */
public final class ScanAnimationHelper {
    private static final long DURATION = 300;

    private ScanAnimationHelper() {
    }

    /** Hides the first view and fades in the second. */
    public static void animateSwitch(Context context, View from, View to) {
        // The old view leaves the layout immediately, with no fade-out, before the new one fades
        // in.
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
        fade(to, 0f, 1f);
    }

    public static void showCard(Context context, View card) {
        // An already visible card is left alone, so repeated calls don't restart its fade-in.
        if (card.getVisibility() != View.VISIBLE) {
            card.setVisibility(View.VISIBLE);
            fade(card, 0f, 1f);
        }
    }

    public static void hideCard(Context context, View card) {
        card.setVisibility(View.GONE);
    }

    private static void fade(View view, float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
