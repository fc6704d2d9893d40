/*
 * Base for the panel actions; it holds the shared target, and each subclass supplies a title and a
 * way to open its panel.
 */
package unnamed;

import android.app.Activity;

public abstract class PanelAction {
    final PanelTarget2 target;

    PanelAction(PanelTarget2 target){
        this.target = target;
    }

    public abstract String getTitle();

    public abstract void openPanel(Activity context);
}
