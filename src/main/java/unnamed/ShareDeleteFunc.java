/*
 * Delete-share entry built as a spacer followed by a holder row titled by ty_share_delete;
 * visibility and action handling come from BaseCameraFunc.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class ShareDeleteFunc extends BaseCameraFunc {


    public ShareDeleteFunc(int messageWhat) {
        super(messageWhat);
    }

    @Override
    public int A_() {
        return AppStrings.ty_share_delete;
    }


    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> list = new ArrayList<>();
        SpaceItem item = new SpaceItem();
        list.add(item);

        // Each call builds a new list, so callers may keep or modify the result without affecting
        // later builds.
        BaseItem item2 = ItemFactory.createHolder(a(), context.getString(A_()));
        list.add(item2);
        return list;
    }
}
