package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for data binding's entry point (the data binding runtime is not served here): inflates a
 * bound layout and gives its binding.
 */
public class DataBindingUtil {

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, null);
    }
}
