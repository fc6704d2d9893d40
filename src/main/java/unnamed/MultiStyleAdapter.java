/*
 * Home list adapter for the grid style. It builds its delegates from createMultiStyleItems and
 * supplies the span lookup that the room pager uses for its two-column grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tuya.smart.homepage.device.list.base.adapter.IMultiStyleAdapter;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public final class MultiStyleAdapter extends BaseHomeAdapter implements IMultiStyleAdapter {

    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Device beans take one of the two columns. Every other item, and any position outside
            // the list, takes the full width. Example: a non-device item followed by two devices
            // gives spans 2, 1, 1.
            if (items == null || position < 0 || position >= items.size()) {
                return 2;
            }
            IHomeUIItem itemBean = items.get(position);
            if (itemBean instanceof HomeItemUIBean) {
                return 1;
            }
            return 2;
        }
    };

    MultiStyleAdapter(Context context) {
        super(context);
    }

    @Override
    public List<BaseItemDelegate> createDelegates(Context context, LayoutInflater inflater) {
        return DeviceItemFactory.createMultiStyleItems(context, inflater);
    }


    @Override
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }
}
