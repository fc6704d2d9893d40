/*
 * Holds a checked flag that update sets from a Boolean first argument, reporting whether the row
 * changed.
 */
package unnamed;

public class CheckItem2 extends BaseItem {
    boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns true only when the flag actually flips, so an unchanged value reports no redraw.
     */
    private boolean updateChecked(boolean isChecked) {
        if (checked != isChecked) {
            checked = isChecked;
            return true;
        }
        return false;
    }

    @Override
    public boolean update(Object[] args) {
        // Null or empty arrays and a non-Boolean first element leave the flag alone; elements
        // after the first are ignored.
        if ((args != null && args.length >= 1)) {
            if (args[0] instanceof Boolean) {
                return updateChecked((Boolean) args[0]);
            }
        }
        return false;
    }
}
