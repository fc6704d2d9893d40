/*
 * Builds the delegate lists for the two home list styles. Both lists share the empty, share-tip
 * and last-tip delegates and differ only in the first delegate. Each call creates new instances,
 * so no two adapters share a delegate.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public final class DeviceItemFactory {
    public static List<BaseItemDelegate> createFewStyleItems(Context context, LayoutInflater inflater) {
        List<BaseItemDelegate> delegates = new ArrayList<>();
        delegates.add(new HomeDeviceDelegate(inflater, context));
        delegates.add(new HomeEmptyDelegate(inflater, context));
        delegates.add(new HomeShareTipDelegate(inflater, context));
        delegates.add(new HomeLastTipDelegate(inflater, context));
        return delegates;
    }

    public static List<BaseItemDelegate> createMultiStyleItems(Context context, LayoutInflater inflater) {
        List<BaseItemDelegate> delegates = new ArrayList<>();
        // This device delegate takes the place of HomeDeviceDelegate in createFewStyleItems.
        delegates.add(new DeviceMultiItemDelegate(inflater, context));
        delegates.add(new HomeEmptyDelegate(inflater, context));
        delegates.add(new HomeShareTipDelegate(inflater, context));
        delegates.add(new HomeLastTipDelegate(inflater, context));
        return delegates;
    }
}
