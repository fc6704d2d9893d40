/*
 * Concrete binding for one check list row inside a CardView. Each setter stores its value, ORs in
 * its own dirty bit (listener 0x1, checked 0x2, item 0x4) and requests a rebind, while markDirty
 * sets 0x10 to refresh every group. executeBindings masks the snapshot per group, so it touches
 * only views whose group changed. It puts the item's title and operation path in the text views,
 * the listener on actionView and the checked state on actionView and indicatorView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tuya.smart.push.keeplive.data.CheckItem;

public class ListItemCheckBindingImpl extends ListItemCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootCard;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // With no id map, all five views are located by binding tags: 0 card, 1 title, 2 path, 3
        // action, 4 indicator.
        sViewsWithIds = null;
    }

    public ListItemCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemCheckBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // pathText comes from slot 2 and titleText from slot 1, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        pathText.setTag(null);
        titleText.setTag(null);
        actionView.setTag(null);
        indicatorView.setTag(null);
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x10;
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
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(DirtyFlags.LISTENER_FLAG);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(DirtyFlags.CHECKED_FLAG);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable CheckItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(DirtyFlags.ITEM_FLAG);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CheckItemsViewModel viewModel) {
        // Stores the view model with no dirty bit and no rebind; executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        boolean checked = this.checked;
        CheckItem item = this.item;

        // Each mask pairs a group bit with 0x10. After only setChecked(true), dirtyFlags is 0x2,
        // so 0x2 & 0x12 = 0x2 refreshes the checked views. 0x2 & 0x11 and 0x2 & 0x14 are both 0,
        // so the listener and texts stay as they are.
        long dirtyFlagsListener = dirtyFlags & 0x11;
        long dirtyFlagsChecked = dirtyFlags & 0x12;
        boolean checkedInverse = false;
        if (dirtyFlagsChecked != 0) {
            checkedInverse = !checked;
        }
        long dirtyFlagsItem = dirtyFlags & 0x14;

        String mItemOperationPath = null;
        String mItemTitle = null;
        // When the item bit is set but item is null, both strings stay null, so the text views are
        // cleared rather than keeping the previous row's text.
        if ((dirtyFlagsItem != 0) && item != null) {
            mItemTitle = item.getTitle();
            mItemOperationPath = item.getOperationPath();
        }
        if (dirtyFlagsItem != 0) {
            TextViewBindingAdapter.a(pathText, mItemOperationPath);
            TextViewBindingAdapter.a(titleText, mItemTitle);
        }
        if (dirtyFlagsListener != 0) {
            actionView.setOnClickListener(clickListener);
        }
        if (dirtyFlagsChecked != 0) {
            // actionView follows checked, indicatorView follows its inverse, and indicatorView's
            // background follows checked.
            BindingAdapters.setVisibleOrGone(actionView, checked);
            BindingAdapters.setVisibleOrGone(indicatorView, checkedInverse);
            BindingAdapters.setActivatedBackground(indicatorView, checked);
        }
    }
}
