/*
 * Looks up a row's child views by id and caches them in the row's tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a row's child views once and keeps them in the row's tag.
 */
public final class ViewHolderUtils {
    private ViewHolderUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        // The row's tag must be unset or already this cache; any other tag makes the cast throw
        // ClassCastException.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            // An id that is not found caches null, so the next call looks it up again.
            holder.put(id, child);
        }
        return (T) child;
    }

    public static <T extends View> T a(View view, int id) {
        return findView(view, id);
    }
}
