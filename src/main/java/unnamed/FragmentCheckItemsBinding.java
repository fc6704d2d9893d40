/*
 * Abstract binding for the keep_alive_fragment_check_items layout, exposing its RecyclerView, its
 * action TextView and a bindable CheckItemsViewModel. The static inflate methods inflate that
 * layout through ViewDataBinding.inflateInternal and cast the result. The cast holds because
 * KeepAliveDataBinderMapper maps this layout to FragmentCheckItemsBindingImpl.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCheckItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView keepAliveCheckList;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected CheckItemsViewModel viewModel;

  protected FragmentCheckItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView keepAliveCheckList, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keepAliveCheckList = keepAliveCheckList;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable CheckItemsViewModel viewModel);

  @NonNull
  public static FragmentCheckItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingProvider.getDefaultComponent() as the binding component, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingProvider.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the mapper returns some other binding type for this
    // layout id.
    return (FragmentCheckItemsBinding) ViewDataBinding.inflateInternal(inflater, KeepAliveResources.Layout.keep_alive_fragment_check_items, root, attachToRoot, component);
  }
}
