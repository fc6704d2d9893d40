/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding an action bar view and a
 * fragment container. It has no bound variables, so its dirty-flag cycle only tracks whether the
 * first pass has run. The constructor maps the view tree once, hands the two views to the base
 * class and schedules a bind, and executeBindings then just clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ActivityPermissionDescBindingImpl extends ActivityPermissionDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls markDirty.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 and 2 of the bindings array are found by view id; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(KeepAliveResources.Id.action_bar_layout, 1);
        sViewsWithIds.put(KeepAliveResources.Id.keep_alive_fragment_container, 2);
    }

    public ActivityPermissionDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPermissionDescBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (FragmentContainerView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
