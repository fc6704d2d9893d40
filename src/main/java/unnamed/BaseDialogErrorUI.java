/*
 * Base for error tips shown as dialogs. show asks the subclass for a Dialog, hooks its dismissal
 * to clear the tip's showing flag and notify the tip's listener, then shows it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.network.error.handler.bean.ErrorTipBean;
import com.tuya.smart.network.error.handler.listener.OnErrorTipDismissListener;
import com.tuya.smart.network.error.handler.view.IErrorUI;

public abstract class BaseDialogErrorUI implements IErrorUI {
    private OnErrorTipDismissListener dismissListener;
    private Dialog dialog;

    @Override
    public boolean show(Context context, final ErrorTipBean tip) {
        // The listener is read from the tip before the dialog is created, so the caller must set
        // it on the tip before calling show; setting it later is not seen.
        dismissListener = tip.getDismissListener();
        dialog = createDialog(context, tip);
        // A null dialog makes show return false, which ErrorTipManager treats as not shown, so the
        // tip is neither marked showing nor listed.
        if (dialog == null) {
            L.w("BaseDialogErrorUI", "----> The error dialog got null from #generateDialog");
            return false;
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tip.setShowing(false);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        // An already showing dialog is not shown again, but true is still returned.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return true;
    }

    /**
     * Generate dialog
     *
     * @param tip ErrorTipBean
     * @return Dialog
     */
    protected abstract Dialog createDialog(Context context, ErrorTipBean tip);

}
