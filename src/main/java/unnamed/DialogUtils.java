/*
 * Builds confirm dialogs and keeps one shared loading dialog and one dialog slot in static fields;
 * the show and dismiss paths are synchronized on the class. showLoading posts to the activity's UI
 * thread when called off the main thread, and it reuses the current loading dialog while that
 * dialog is showing. dismissLoading and dismissDialog skip the dismiss call for finishing or
 * destroyed activities, but they clear the field either way.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;

/**
 * 对话框工具类
 */
public final class DialogUtils {
    /**
     * At most one loading dialog is tracked at a time, and it is shared by every caller.
     */
    private static Dialog loadingDialog;
    private static Dialog dialog;

    // 创建确认对话框
    public static ButtonProvider createConfirmDialog(Context context, CharSequence message, final DialogInterface.OnClickListener listener) {
        // Records the click with the tracker, dismisses, then forwards to the listener if there is
        // one; a null listener just dismisses.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewTrackerAgent.onClick(dialog, which);
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        };
        ButtonProvider.Builder b = DialogFactory.createBuilder(context);
        b.setPositiveButton(AttrResources.string.ty_confirm, clickListener);
        b.setMessage(message);
        // Not cancelable, unlike the confirm-cancel variant, which passes true.
        b.setCancelable(false);
        return b.create();
    }

    public static ButtonProvider createConfirmCancelDialog(Context context, CharSequence message, final DialogInterface.OnClickListener listener) {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewTrackerAgent.onClick(dialog, which);
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        };
        ButtonProvider.Builder b = DialogFactory.createBuilder(context);
        b.setPositiveButton(AttrResources.string.ty_confirm, clickListener);
        // Both buttons share one wrapper, so the listener tells them apart by which.
        b.setNegativeButton(AttrResources.string.ty_cancel, clickListener);
        b.setMessage(message);
        b.setCancelable(true);
        return b.create();
    }

    public static synchronized void showLoading(final Context context, final boolean cancelable) {
        // A finishing activity gets no dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (ThreadUtils.isMainThread()) {
            // An empty message leaves the layout's own text in place, because showLoadingDialog
            // sets text only when the message is non-empty.
            showLoadingDialog(context, "", cancelable);
        } else {
            // Off the main thread, a context that is not an Activity has no runOnUiThread, so
            // nothing is shown.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingDialog(context, "", cancelable);
                    }
                });
            }
        }
    }

    private static synchronized Dialog showLoadingDialog(Context context, String message, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        // Builds a new dialog only when none exists or the last one is no longer showing. A dialog
        // that is already showing is returned unchanged, so repeated calls don't stack dialogs,
        // and it keeps the cancelable flag from its first call.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new Dialog(context, CameraResources.style.loadingDialog_Loading_NoDimAmount);
            View view = LayoutInflater.from(context).inflate(CameraResources.layout.uispces_dialog_loading_full_page, null);
            TextView tv = (TextView) view.findViewById(CameraResources.id.tv_upgrade_device_cut_off);
            if (!TextUtils.isEmpty(message)) {
                tv.setText(message);
            }
            loadingDialog.setContentView(view);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.show();
        }
        return loadingDialog;
    }

    public static synchronized void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }

        if (loadingDialog.isShowing()) {
            // Unwraps the dialog's themed context to reach the Activity it was created with.
            Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                // Clears loadingDialog and returns while the Activity is finishing, so the
                // reference is not kept.
                if (((Activity) context).isFinishing()) {
                    loadingDialog = null;
                    return;
                }
                // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
                // alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                        && !((Activity) context).isFinishing()
                        && !((Activity) context).isDestroyed()) {
                    loadingDialog.dismiss();
                } else {
                    if (!((Activity) context).isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }
            } else {
                loadingDialog.dismiss();
            }
        }
        // Cleared even when the dialog was not showing, so the next showLoading builds a fresh
        // dialog.
        loadingDialog = null;
    }

    /**
     * 关闭对话框
     */
    public static synchronized void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                Context data = ((ContextWrapper)dialog.getContext()).getBaseContext();
                if (data instanceof Activity) {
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
            // The slot is emptied even when the dismiss call was skipped for a dead activity.
            dialog = null;
        }
    }
}
