/*
 * Home list adapter in the single-row style, built on the delegates from createFewStyleItems.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public final class FewStyleAdapter extends BaseHomeAdapter {

    FewStyleAdapter(Context context) {
        super(context);
    }

    @Override
    protected List<BaseItemDelegate> createDelegates(Context context, LayoutInflater inflater) {
        return DeviceItemFactory.createFewStyleItems(context, inflater);
    }
}
