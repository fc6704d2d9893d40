/*
 * Carries an id and an integer count, both fixed at construction. update ignores its arguments and
 * always reports no change.
 */
package unnamed;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;

public class CountItem implements IDisplayableItem {
    private String id;
    private int count;

    public CountItem(String id, int count) {
        this.id = id;
        this.count = count;
    }

    @Override
    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean update(Object[] args) {
        return false;
    }
}
