/*
 * Item bean for a switch row: the checked state, false until set, and the button that last
 * reported a change for it.
 */
package unnamed;

import android.widget.CompoundButton;

public class SwitchItemBean extends BaseItemBean{
    private CompoundButton switchButton;
    private boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public CompoundButton getSwitchButton() {
        return switchButton;
    }

    public void setSwitchButton(CompoundButton switchButton) {
        this.switchButton = switchButton;
    }
}
