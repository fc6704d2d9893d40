/*
 * Declares the share deletion entry: a spacer followed by one button row keyed by a() and titled
 * by c(). Visibility and event handling are inherited from AbstractCameraFunc.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;

import java.util.ArrayList;
import java.util.List;

public class ShareDeleteFunc2 extends AbstractCameraFunc {

    public ShareDeleteFunc2(int messageWhat) {
        super(messageWhat);
    }

    @Override
    public int c() {
        return R.string.ty_share_delete;
    }

    @Override
    public List<IDisplayableItem> a(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(new SpaceItem());
        items.add(ItemFactory.createButtonItem(a(),context.getString(c())));
        return items;
    }
}
