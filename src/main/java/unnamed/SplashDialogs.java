/*
 * Builds and shows a family-style dialog whose title and footer depend on which strings are
 * non-empty, wrapping the caller's view as the content.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class SplashDialogs extends FamilyDialogUtils {

    public static Dialog createDialog(Context context, String title, String msg, String confirm,
                                      String cancel, boolean cancelable, View contentView,
                                      BooleanConfirmAndCancelListener listener) {

        // Returns null for a null context or one that is neither an Activity nor a Service, so
        // callers must handle getting no dialog.
        if (null == context || !(context instanceof Activity || context instanceof Service)) {
            return null;
        }

        DialogTitle titleView = null;
        if (!TextUtils.isEmpty(msg) || !TextUtils.isEmpty(title)) {
            // Both strings give a title with a tip; only one gives a title-only header using
            // whichever is set; neither leaves no header.
            if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(title)) {
                titleView = new TitleAndTip(context, title, msg, true);
            } else {
                String titleMsg = TextUtils.isEmpty(title) ? msg : title;
                titleView = new TitleOnly(context, titleMsg, true);
            }
        }
        DialogFooter footerView = null;
        if (!TextUtils.isEmpty(cancel) || !TextUtils.isEmpty(confirm)) {
            // Both labels give a confirm-and-cancel footer; any other non-empty case builds a
            // single confirm footer from confirm.
            if (!TextUtils.isEmpty(cancel) && !TextUtils.isEmpty(confirm)) {
                footerView = new ConfirmAndCancelFooter(context, cancel, confirm, listener);
            } else {
                footerView = new ConfirmFooter(context, listener, confirm);
            }
        }
        return ((FamilyDialog.Builder)null)
                .newBuilder()
                .title(titleView)
                .content(new ViewDialogContent(context, contentView))
                .footer(footerView)
                .cancelableOnTouchOutside(cancelable)
                .cancelable(cancelable)
                .build()
                .show(context);
    }
}
