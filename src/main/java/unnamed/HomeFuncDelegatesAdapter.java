/*
 * List adapter for home function items; rendering and clicks go through the single registered
 * HomeFuncDelegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.tuya.smart.familylist.api.item.IHomeFuncItem;

import java.util.List;

public class HomeFuncDelegatesAdapter extends BaseListAdapter<List<IHomeFuncItem>> {

    public HomeFuncDelegatesAdapter(Context context, View.OnClickListener clickListener) {
        delegatesManager.addDelegate(new HomeFuncDelegate(context, clickListener));
    }

}
