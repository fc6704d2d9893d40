package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeepAliveDataBinderMapper;

/**
 * What data binding's compiler generates for the app (its tools are not served here): the
 * mappers of the app's modules that have bound layouts, and the mappers they depend on, asked in
 * turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        DataBinderMapper keepAlive = new KeepAliveDataBinderMapper();
        mappers.add(keepAlive);
        // Only the first mapper's direct dependencies are added, and repeats are kept; data
        // binding's merged mapper adds them transitively, once per class.
        mappers.addAll(keepAlive.collectDependencies());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
