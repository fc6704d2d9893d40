/*
 * Helpers for views that tolerate null: listener setters, plus show and hide, which forward to
 * ViewVisibility. setOnClickListener is an alias of setClickListener.
 */
package unnamed;

import android.view.View;

/**
 * Click handling of views.
 */
public class ViewClickUtils {
    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            // A null listener removes the current click listener.
            view.setOnClickListener(listener);
        }
    }

    public static void show(View view) {
        ViewVisibility.show(view);
    }

    public static void hide(View view) {
        ViewVisibility.hide(view);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setClickListener(view, listener);
    }

    public static void setBackground(View view, android.graphics.drawable.Drawable background) {
        // This helper has no null check, so a null view throws NullPointerException.
        view.setBackground(background);
    }

    public static void setOnItemClickListener(android.widget.AdapterView<?> view, android.widget.AdapterView.OnItemClickListener listener) {
        if (view != null) {
            view.setOnItemClickListener(listener);
        }
    }
}
