/*
 * Holds an id and a label that callers can both replace through setters; update ignores its
 * arguments and always returns false.
 */
package unnamed;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

public class EditableLabelItem implements IDisplayableItem {
    private String id;
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean update(Object[] args) {
        return false;
    }
}
