/*
 * Base class for a dialog's top section: it inflates the given layout with a weakly held context
 * and exposes the root view through getView so FamilyDialog can insert it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class DialogTitle {

    protected WeakReference<Context> context;
    protected View view;

    public DialogTitle(Context context, int layoutId) {
        this.context = new WeakReference<>(context);
        this.view = LayoutInflater.from(this.context.get()).inflate(layoutId, null);
    }

    /**
     * get rootView for unifying intereface
     */
    public View getView() {
        return this.view;
    }
}
