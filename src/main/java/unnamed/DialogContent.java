/*
 * Base class for a dialog's middle section. It either wraps a supplied view or inflates the layout
 * id, and attach records the hosting dialog while handing back that view for insertion. Subclasses
 * override getData to expose what the user edited; the default returns null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class DialogContent {

    protected WeakReference<Context> context;
    protected View view;
    protected Dialog dialog;

    public DialogContent(Context context, int layoutId, View view) {
        this.context = new WeakReference<>(context);
        if (view != null) {
            this.view = view;
        } else {
            this.view = LayoutInflater.from(this.context.get()).inflate(layoutId, null);
        }
    }

    public View attach(Dialog dialog) {
        this.dialog = dialog;
        return this.view;
    }

    public WeakReference<Context> getContext() {
        return context;
    }

    /**
     * @return 返回内容区用户编辑后的data
     */
    public Object getData() {
        return null;
    }
}
