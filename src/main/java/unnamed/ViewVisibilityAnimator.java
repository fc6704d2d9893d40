/*
 * Shows or hides a view with an alpha fade. The visibility flag is changed at once, and the fade
 * runs over the given duration.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class ViewVisibilityAnimator {

    public enum VisibilityState {
        STATE_SHOW,
        STATE_HIDDEN,
    }

    public static void animateVisibility(final View view, final VisibilityState state, long duration) {
        float fromAlpha = 0f;
        float toAlpha = 0f;
        // Showing returns early if the view is already VISIBLE; hiding returns early if it is
        // INVISIBLE or GONE. A null state matches neither branch and still applies a 0-to-0 alpha
        // animation.
        if (state == VisibilityState.STATE_SHOW) {
            if (view.getVisibility() == View.VISIBLE) {
                return;
            }
            view.setVisibility(View.VISIBLE);
            fromAlpha = 0f;
            toAlpha = 1.0f;
        } else if (state == VisibilityState.STATE_HIDDEN) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.setVisibility(View.INVISIBLE);
            fromAlpha = 1.0f;
            toAlpha = 0f;
        }
        AlphaAnimation alphaAnim = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnim.setDuration(duration);
        // fillAfter holds the final alpha until onAnimationEnd clears the animation from the view.
        alphaAnim.setFillAfter(true);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(alphaAnim);
        alphaAnim.start();
    }
}
