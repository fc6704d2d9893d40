/*
 * Holds an id and a label, both fixed at construction; update always returns false.
 */
package unnamed;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

public class IdLabelItem implements IDisplayableItem {
    String id;
    String label;

    public IdLabelItem(String id, String label) {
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
