/*
 * Abstract binding that exposes two views of its layout, an action bar view and a
 * FragmentContainerView, as final fields set once in the constructor.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityPermissionDescBinding extends ViewDataBinding {
  @NonNull
  public final View actionBarLayout;

  @NonNull
  public final FragmentContainerView keepAliveFragmentContainer;

  protected ActivityPermissionDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBarLayout, FragmentContainerView keepAliveFragmentContainer) {
    // _localFieldCount is the number of observable fields ViewDataBinding watches;
    // ActivityPermissionDescBindingImpl passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.keepAliveFragmentContainer = keepAliveFragmentContainer;
  }
}
