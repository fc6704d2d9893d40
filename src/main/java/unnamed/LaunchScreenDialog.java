/*
 * Shows a full-screen launch dialog over an Activity and later removes it. The Dialog made by show
 * is kept in a field that dismiss closes and clears, so both calls must go to the same instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class LaunchScreenDialog {
    private Dialog dialog;

    public void show(final Activity activity) {
        if (activity == null) {
            return;
        }

        // 已经finish的Activity不再show

        if (!activity.isFinishing()) {
            dialog = new Dialog(activity, PanelR.style.SplashScreen_SplashTheme);
            dialog.setContentView(PanelR.layout.panel_launch_screen);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    activity.finish();
                    return false;
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }

        // Exceptions from dismiss are ignored so that the field is still cleared and a later show
        // can build a new dialog.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }

            dialog = null;
        }
    }
}
