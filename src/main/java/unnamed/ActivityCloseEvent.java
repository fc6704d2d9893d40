/*
 * A mutable page code holder; it reads 0 until setPageCode runs.
 */
package unnamed;

public class ActivityCloseEvent {
    private int pageCode;

    public int getPageCode() {
        return pageCode;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }
}
