/*
 * Toggle-style row with a state, a value text, and enabled and checked flags. update applies state
 * and text arguments and reports whether any changed.
 */
package unnamed;

public class ToggleItem extends BaseItem {
    ToggleState state;
    String text;
    /**
     * Starts enabled and has no setter, so only code in this package can disable it.
     */
    boolean enabled = true;
    boolean checked;


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ToggleState getState() {
        return state;
    }

    public void setState(ToggleState state) {
        this.state = state;
    }

    public enum ToggleState {
        NONE, ON, OFF
    }

    private boolean updateState(ToggleState state) {
        // Returns true only on a real transition, e.g. OFF to ON.
        if (this.state != state) {
            setState(state);
            return true;
        }
        return false;
    }

    private boolean updateText(String text) {
        // The field starts null, so the comparison is made on the argument, which is never null here.
        if (!text.equals(this.text)) {
            this.text = text;
            return true;
        }
        return false;
    }

    // Reports whether any recognised argument changed the item.
    @Override
    public boolean update(Object[] args) {
        // |= keeps an earlier change even when later arguments change nothing.
        boolean changed = false;
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                // Null elements and values of other types fall through both branches and are
                // ignored.
                if (arg instanceof ToggleState) {
                    changed |= updateState((ToggleState) arg);
                } else if (arg instanceof String) {
                    changed |= updateText((String) arg);
                }
            }
        }
        return changed;
    }
}
