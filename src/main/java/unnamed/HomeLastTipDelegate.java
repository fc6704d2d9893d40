/*
 * Shows the fixed end-of-list tip for HomeUILastTip items. It relies entirely on the base
 * delegate's plain holder and no-op bind, so only the layout id and the type check are set here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.tuya.smart.homepage.bean.HomeUILastTip;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public class HomeLastTipDelegate extends HomeBaseDelegate {

    public HomeLastTipDelegate(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<IHomeUIItem> items, int position) {
        return isLastTipItem(items, position);
    }

    protected boolean isLastTipItem(List<IHomeUIItem> items, int position) {
        // Matches by runtime type only, so each HomeUILastTip item gets this row.
        return items.get(position) instanceof HomeUILastTip;
    }

    @Override
    protected int getLayoutId() {
        return HomeResources.layout.homepage_item_last;
    }
}
