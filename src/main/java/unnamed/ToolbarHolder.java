/*
 * Holds a private Toolbar reference that is exposed only through getToolbar().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHolder {

    private Toolbar toolbar;

    public Toolbar getToolbar() {
        return toolbar;
    }

}
