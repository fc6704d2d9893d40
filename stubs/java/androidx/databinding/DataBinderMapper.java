/*
 * Data binding's mapper also declares getLayoutId and convertBrIdToString, which this one lacks.
 */
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Stand-in for data binding's layout-to-binding mapper (the data binding runtime is not served
 * here): a module's mapper makes the binding of its layouts and names the mappers it needs.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return java.util.Collections.emptyList();
    }
}
