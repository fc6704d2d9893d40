/*
 * Builds the cancel-connect entry for a settings list: a spacer row, then a holder row keyed by
 * getKey() and labeled with the cancel_connect string. The message type is handed to
 * BaseCameraFunc.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class CancelConnectFunc extends BaseCameraFunc{
    public CancelConnectFunc(int msgType) {
        super(msgType);
    }

    @Override
    public int getTitleResId() {
        return R.string.cancel_connect;
    }

    @Override
    public List<IDisplayableItem> buildItems(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(new SpaceItem());
        items.add(ItemFactory.createHolder(getKey(), context.getString(getTitleResId())));
        return items;
    }
}
