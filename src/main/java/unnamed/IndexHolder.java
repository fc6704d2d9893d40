/*
 * Mutable holder for one int index, which starts at 0.
 */
package unnamed;

/**
 * Index holder
 */
public class IndexHolder {
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
