/*
 * Row carrying a progress value that update never changes.
 */
package unnamed;

public class ProgressItem extends BaseItem {
    @Override
    public boolean update(Object[] args) {
        return false;
    }

    int progress;

    public int getProgress() {
        return progress;
    }
}
