/*
 * Base class for a dialog's button row. The constructor inflates the footer layout and keeps the
 * listener, attach records the hosting dialog and returns the view, and setContent later supplies
 * the content section, which may be null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import java.lang.ref.WeakReference;

public abstract class DialogFooter {
    protected View view;
    protected WeakReference<Context> context;
    protected Dialog dialog;
    protected DialogContent content;

    /**
     * 按钮点击监听，children设置
     */
    protected BooleanConfirmAndCancelListener listener;

    public DialogFooter(Context context, int layoutId, BooleanConfirmAndCancelListener listener) {
        this.context = new WeakReference<>(context);
        this.view = LayoutInflater.from(this.context.get()).inflate(layoutId, null);
        this.listener = listener;
    }

    public View attach(Dialog dialog) {
        this.dialog = dialog;
        return this.view;
    }

    /**
     * 有些footer需要依赖content，待最后统一build后set
     */
    public void setContent(DialogContent content) {
        // FamilyDialog calls this after attach; subclasses override it to react to the content.
        this.content = content;
    }
}
