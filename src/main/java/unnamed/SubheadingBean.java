/*
 * A data holder that adds two int padding values to BaseItemBean's fields. Both stay 0 until set.
 */
package unnamed;

/**
 * A subheading row of a list: its title, and the start and top padding in dp (0 keeps the row
 * layout's padding).
 */
public class SubheadingBean extends BaseItemBean {
    /**
     * Values are stored as given, with no dp conversion or range check, so negative numbers pass
     * through.
     */
    private int paddingStart;
    private int paddingTop;

    public int getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }
}
