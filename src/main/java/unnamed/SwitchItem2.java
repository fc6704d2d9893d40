/*
 * Switch-style row with a state, a value text, and enabled and checked flags. update applies state
 * and text arguments and reports whether anything changed.
 */
package unnamed;

public class SwitchItem2 extends BaseItem {
    SwitchState state;
    String text;
    /**
     * Rows start enabled; only setEnabled turns them off.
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

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public SwitchState getState() {
        return state;
    }

    public void setState(SwitchState state) {
        this.state = state;
    }

    public enum SwitchState {
        NONE, ON, OFF
    }

    private boolean updateState(SwitchState state) {
        // Enum constants are singletons, so a reference comparison is enough.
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
        // Accumulates with |=, so an unchanged argument cannot clear an earlier change; e.g. state
        // ON, text null and args {ON, "x"} return true because of the text.
        boolean changed = false;
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                // Elements of other types, including null elements, are skipped.
                if (arg instanceof SwitchState) {
                    changed |= updateState((SwitchState) arg);
                } else if (arg instanceof String) {
                    changed |= updateText((String) arg);
                }
            }
        }
        return changed;
    }
}
