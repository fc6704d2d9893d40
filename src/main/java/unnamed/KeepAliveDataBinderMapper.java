/*
 * Resolves layout resource ids to binding classes for three layouts. LAYOUT_ID_MAP turns the
 * global layout id into a local index from 1 to 3. getDataBinder then checks the root view's tag
 * before building the matching Impl. Unknown layouts yield null, and collectDependencies adds
 * CommonDataBinderMapper so they can be looked up there.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class KeepAliveDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(3);

    static {
        LAYOUT_ID_MAP.put(KeepAliveResources.Layout.keep_alive_activity_permission_desc, 1);
        LAYOUT_ID_MAP.put(KeepAliveResources.Layout.keep_alive_fragment_check_items, 2);
        LAYOUT_ID_MAP.put(KeepAliveResources.Layout.keep_alive_list_item_check, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of the
        // three and the method falls through to null.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly; any other tag throws IllegalArgumentException
                    // instead of returning null.
                    if ("layout/keep_alive_activity_permission_desc_0".equals(tag)) {
                        return new ActivityPermissionDescBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for keep_alive_activity_permission_desc is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/keep_alive_fragment_check_items_0".equals(tag)) {
                        return new FragmentCheckItemsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for keep_alive_fragment_check_items is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/keep_alive_list_item_check_0".equals(tag)) {
                        return new ListItemCheckBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for keep_alive_list_item_check is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Overload for layouts with several root views. None of the three mapped layouts is built
        // here, so after the tag check it returns null for every id.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new CommonDataBinderMapper());
        return result;
    }
}
