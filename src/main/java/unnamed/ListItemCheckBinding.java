/*
 * Abstract binding for the check list item layout. It exposes four TextViews and four bindable
 * values: a checked state, a click listener, a CheckItem and a CheckItemsViewModel. Subclasses
 * implement the setters, which decide what gets rebound; only item and viewModel have getters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tuya.smart.push.keeplive.data.CheckItem;

public abstract class ListItemCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView pathText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView indicatorView;

  /**
   * The setters in ListItemCheckBindingImpl write these protected fields directly, and its
   * executeBindings reads them.
   */
  @Bindable
  protected boolean checked;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected CheckItem item;

  @Bindable
  protected CheckItemsViewModel viewModel;

  protected ListItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pathText, TextView titleText, TextView actionView, TextView indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pathText = pathText;
    this.titleText = titleText;
    this.actionView = actionView;
    this.indicatorView = indicatorView;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public abstract void setItem(@Nullable CheckItem item);

  @Nullable
  public CheckItem getItem() {
    return item;
  }

  /**
   * In ListItemCheckBindingImpl this only stores the value and triggers no rebind.
   */
  public abstract void setViewModel(@Nullable CheckItemsViewModel viewModel);

  @Nullable
  public CheckItemsViewModel getViewModel() {
    return viewModel;
  }
}
