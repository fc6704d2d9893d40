/*
 * Visibility setters that tolerate a null view. showArrow and hideArrow have no null check and
 * replace all four compound drawables.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Shows and hides views; hide keeps the view's room (INVISIBLE), gone gives it up (GONE).
 */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void gone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /** Puts the arrow drawable at the end of the text. */
    public static void showArrow(TextView view, int arrowRes) {
        // Left, top and bottom are set to 0, which removes any drawable there; a resource id of 0
        // means no drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowRes, 0);
    }

    public static void hideArrow(TextView view) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
