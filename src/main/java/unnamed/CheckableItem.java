/*
 * Holds a checked flag that update sets from a Boolean first argument, with the same change rule
 * as CheckItem2.
 */
package unnamed;

public class CheckableItem extends BaseItem {
    boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean update(Object[] args) {
        // Only the first element is read; a missing or non-Boolean one reports no change.
        if ((args != null && args.length >= 1)) {
            if (args[0] instanceof Boolean) {
                return updateChecked((Boolean) args[0]);
            }
        }
        return false;
    }

    /**
     * True only on a real change, e.g. false to true; setting true again returns false.
     */
    private boolean updateChecked(boolean isChecked) {
        if (checked != isChecked) {
            checked = isChecked;
            return true;
        }
        return false;
    }
}
