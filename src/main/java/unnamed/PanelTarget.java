/*
 * Base for panel targets: prepare resolves result from key and reports whether it succeeded, and
 * open then shows that result.
 */
package unnamed;

import android.app.Activity;

public abstract class PanelTarget<T, D> {

    protected T key;

    protected D result;

    public PanelTarget(T key) {
        this.key = key;
    }

    public abstract boolean prepare();

    public abstract void open(Activity activity);

}
