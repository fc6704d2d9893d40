/*
 * Shows or hides a view by fading its alpha or sliding it along X. The view's tag records the last
 * requested state as a Boolean, so asking twice for the same state does nothing. Both animations
 * read and write that tag, so a fade to true also makes a later slide to true do nothing. The tag
 * must be null or a Boolean, or the cast throws. Animations last 300 ms when animate is set and 0
 * ms otherwise.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class ViewAnimUtil {

    /**
     * fade in or fade out animation, param boolean "visible" control in or out
     */
    public static void fadeVisibility(final View view, final boolean visible, boolean animate) {
        if (view.getTag() == null || (Boolean) view.getTag() != visible) {
            // The view is made visible before a fade in either direction, so a fade-out starts
            // from a shown view.
            view.setVisibility(View.VISIBLE);
            ObjectAnimator animator;
            if (visible) {
                animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            } else {
                animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

            }
            if (animate) {
                animator.setDuration(300);
            } else {
                animator.setDuration(0);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is hidden only if the tag still says false, so a fade-in started
                    // during a fade-out keeps it shown. INVISIBLE keeps its layout space.
                    if (!visible && Boolean.FALSE.equals(view.getTag())) {
                        view.setVisibility(View.INVISIBLE);
                    }
                    super.onAnimationEnd(animation);
                }
            });
            animator.start();
            // The tag is set right after starting, so a repeated call during the animation is
            // ignored.
            view.setTag(visible);
        }
    }

    /**
     * side slip animation, param boolean "visible" control in or out
     */
    public static void slideTranslation(final View view, final boolean visible, float translation, boolean animate) {
        if (view.getTag() == null || (Boolean) view.getTag() != visible) {
            ObjectAnimator animator;
            if (visible) {
                // Showing moves from 0 to translation, and hiding moves from translation back to
                // 0.
                animator = ObjectAnimator.ofFloat(view, "translationX", 0f, translation);
            } else {
                animator = ObjectAnimator.ofFloat(view, "translationX", translation, 0f);
            }
            if (animate) {
                animator.setDuration(300);
            } else {
                animator.setDuration(0);
            }
            animator.start();
            view.setTag(visible);
        }
    }

    public static int dpToPx(final Context context, final float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
