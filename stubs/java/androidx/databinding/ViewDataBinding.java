package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for data binding's base of the generated bindings (the data binding runtime is not
 * served here), with the members the project's bindings call: mapBindings finds the layout's
 * bound views (the root, views with a "binding_N" tag, views with an id of viewsWithIds), requestRebind()
 * asks for a rebind, which runs the binding's executeBindings() at once; hasPendingBindings() tells whether
 * bindings are pending. inflateInternal inflates a layout and asks the app's mappers for its
 * binding.
 */
public abstract class ViewDataBinding {

    /** Layouts included by a binding's layout; the project's layouts include none. */
    public static class IncludedLayouts {
    }

    /** The app's mapper, as the data binding compiler generates it. */
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private final View root;

    /**
     * bindingComponent and localFieldCount are ignored here; data binding sizes its observers of
     * local fields by localFieldCount.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** executeBindings: applies the values that changed. */
    protected abstract void executeBindings();

    /** hasPendingBindings. */
    public abstract boolean hasPendingBindings();

    /** requestRebind. */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Does nothing here; data binding's bindings are observables and tell their registered
     * callbacks of the change.
     */
    protected void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (isRoot) {
            // The root always takes slot 0 and includes are skipped; data binding reads the root's
            // slot from its layout tag.
            bindings[0] = view;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring(8))] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID && viewsWithIds.indexOfKey(view.getId()) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        @SuppressWarnings("unchecked")
        T binding = (T) MAPPER.getDataBinder((DataBindingComponent) bindingComponent, view, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
        return binding;
    }
}
