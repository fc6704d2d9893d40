package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for data binding's entry point (the data binding runtime is not served here): inflates a
 * bound layout and gives its binding, or a root view's binding.
 */
public class DataBindingUtil {

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, null);
    }

    /** The binding that the view is the root of (setRootTag keeps it in the root's tag). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        // Reads the plain tag here; data binding reads its own tag id and gives null for views
        // that are not bound.
        return (T) view.getTag();
    }
}
