/*
 * Dialog for certificate errors. The tip's title, text and both button labels go to
 * FamilyDialogUtils.a together with a listener, and its return value is the dialog that
 * BaseDialogErrorUI shows.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.network.error.handler.activity.NetworkCertificateGuideActivity;
import com.tuya.smart.network.error.handler.bean.ErrorTipBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class CertificateErrorUI extends BaseDialogErrorUI {
    @Override
    protected Dialog createDialog(final Context context, ErrorTipBean tip) {
        return FamilyDialogUtils.a(context, tip.getTitle(), tip.getTip(),
                tip.getConfirmContent(), tip.getCancelContent(), false, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        // Confirm, which ErrorTipManager labels Help for this type, starts the
                        // certificate guide activity from the context given to createDialog, with
                        // no extras.
                        Intent intent = new Intent(context, NetworkCertificateGuideActivity.class);
                        context.startActivity(intent);
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        // Cancel starts nothing, and both callbacks return true in every case.
                        return true;
                    }
                });
    }
}
