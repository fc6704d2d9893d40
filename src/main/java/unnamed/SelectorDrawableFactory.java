/*
 * Builds a two-state drawable from a normal and a selected resource id.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

public class SelectorDrawableFactory {
    public static StateListDrawable createSelector(Context context, int normalResId, int selectedResId) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_selected}, ResourceUtil.getDrawable(context, selectedResId));
        // The empty state set matches every state, so it must come last. StateListDrawable uses
        // the first match, and the reverse order would never show the selected image.
        selector.addState(new int[]{}, ResourceUtil.getDrawable(context, normalResId));
        return selector;
    }
}
