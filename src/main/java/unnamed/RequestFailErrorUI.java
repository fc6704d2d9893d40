/*
 * Builds the dialog through FamilyDialogUtils.a from the tip's title, text and two button labels,
 * with a listener whose confirm and cancel callbacks both return true.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.tuya.smart.network.error.handler.bean.ErrorTipBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

/**
 * Dialog for a failed request: the tip and one button that closes it.
 */
public class RequestFailErrorUI extends BaseDialogErrorUI {
    @Override
    protected Dialog createDialog(final Context context, ErrorTipBean tip) {
        return FamilyDialogUtils.a(context, tip.getTitle(), tip.getTip(),
                tip.getConfirmContent(), tip.getCancelContent(), false, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        // Neither callback does any work, and both return the same value, so the
                        // two buttons are handled alike.
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }
}
