/*
 * Row bean for clickable text rows; it adds a checked flag, starting false, to the shared title,
 * subtitle, id and extras.
 */
package unnamed;

public class ClickableItemBean extends BaseItemBean {
    private boolean checked;

    public ClickableItemBean() {
        checked = false;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
