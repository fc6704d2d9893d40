/*
 * Pairs an id and label with one of two colours. It has no constructor arguments or setters, so
 * the package-private fields are filled by code in this package, and update never reports a
 * change.
 */
package unnamed;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

public class ColorItem implements IDisplayableItem {
    String id;
    String label;
    ItemColor color;

    public String getLabel() {
        return label;
    }

    @Override
    public String getId() {
        return id;
    }

    public ItemColor getColor() {
        return color;
    }

    @Override
    public boolean update(Object[] args) {
        return false;
    }

    public enum ItemColor {
        BLACK, BLUE
    }
}
