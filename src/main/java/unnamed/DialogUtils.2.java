package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public final class DialogUtils {
    private static Dialog dialog;
    /**
     * 关闭对话框
     */
    public static synchronized void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // Assumes the dialog context is a ContextWrapper or the cast throws.
                Context data = ((ContextWrapper)dialog.getContext()).getBaseContext();
                if (data instanceof Activity) {
                    // isDestroyed needs API 17, so older versions only check isFinishing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!((Activity)data).isFinishing() && !((Activity)data).isDestroyed()) {
                            dialog.dismiss();
                        }
                    } else if (!((Activity)data).isFinishing()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
            dialog = null;
        }
    }

}
