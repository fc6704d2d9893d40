/*
 * Concrete binding for the check-items fragment layout. It wires one click listener onto
 * actionText and forwards each click to the current view model's openGuideUrl. Setting the view
 * model only stores it and records bit 0x1. Views change only on the 0x2 pass that the constructor
 * schedules, because the click handler reads the view model when the click happens, not at bind
 * time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.push.keep_alive.generated.callback.OnClickListener;

public class FragmentCheckItemsBindingImpl extends FragmentCheckItemsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once with source id 1 and this object as the target, so every click arrives in a(...).
     */
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id; actionText in slot 1 is located through its binding tag.
        sViewsWithIds.put(KeepAliveResources.Id.keep_alive_check_list, 2);
    }

    public FragmentCheckItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCheckItemsBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        actionText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit; executeBindings attaches the listener only when it
            // is set.
            dirtyFlags = 0x2;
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
    public void setViewModel(@Nullable CheckItemsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // VIEW_MODEL_FLAG (3) is the property id sent to observers, separate from the 0x1 dirty
        // bit set above.
        notifyPropertyChanged(DirtyFlags.VIEW_MODEL_FLAG);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter that runs during binding schedules
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckItemsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            actionText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void a(int sourceId, View callbackArg_0) {
        CheckItemsViewModel mViewModel = viewModel;
        boolean viewModelNonNull = (mViewModel != null);
        // A click before setViewModel, or after it was set to null, does nothing.
        if (viewModelNonNull) {
            mViewModel.openGuideUrl();
        }
    }
}
