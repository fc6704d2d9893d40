/*
 * Holds an id and a label set once by the constructor; update never reports a change.
 */
package unnamed;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

public class KeyValueItem implements IDisplayableItem {
    String id;
    String label;

    public KeyValueItem(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean update(Object[] args) {
        return false;
    }
}
