/*
 * Spacer row with no data; every instance shares one fixed id and update never reports a change.
 */
package unnamed;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

public class SpaceItem2 implements IDisplayableItem {
    @Override
    public boolean update(Object[] args) {
        return false;
    }

    @Override
    public String getId() {
        // Constant id, so several spacers in one list cannot be told apart by id.
        return "ID_SPACE_ITEM";
    }
}
