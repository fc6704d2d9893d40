/*
 * Provides a settings-panel camera function that shows one plain row and, when that row is
 * operated, posts a fixed message code to a Handler. Subclasses supply only getNameResId. That
 * resource number, as text, becomes the row id. Every function counts as supported unless a
 * subclass overrides isSupported.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.old.panelmore.func.ICameraFunc;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCameraFunc implements ICameraFunc {
    /**
     * Message code fixed at construction and posted by onOperate for any interaction with the row.
     */
    private int messageCode;

    public BaseCameraFunc(int messageCode) {
        this.messageCode = messageCode;
    }

    @Override
    public String getId() {
        // Uses the string resource number as text, so two functions sharing a name resource get
        // the same id.
        return String.valueOf(getNameResId());
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItems(Context ctx) {
        List<IDisplayableItem> itemList = new ArrayList<>();
        itemList.add(ItemFactory.createFullItem(getId(), ctx.getString(getNameResId()), "", BaseItem.Position.MIDDLE,
                SwitchItem2.SwitchState.NONE, true));
        return itemList;
    }

    @Override
    public void onOperate(String itemID, ICameraFunc.ActionType action, boolean    longclick, Handler handler) {
        // Sends the same code whatever the item id, action type or long-click flag; the handler
        // decides what follows.
        handler.sendEmptyMessage(messageCode);
    }
}
