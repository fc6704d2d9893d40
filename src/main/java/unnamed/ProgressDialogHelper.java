/*
 * Keeps a single ProgressView in a static field that every method shares. showProgress replaces
 * the view with a new one whose cancel action posts a close event. updateProgress and hideProgress
 * forward the percentage and completion to it, and dismissSafely and release close it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.tuya.smart.uispecs.component.ProgressView;

/**
 * 描述：ProgressDialog 辅助类
 */
public final class ProgressDialogHelper {

    private static ProgressView progressView;

    public static void showProgress(Context context, @Deprecated int titleRes, @Deprecated int messageRes,
                                    @Deprecated int okButtonRes, String title, String subTitle,
                                    ProgressView.OnAnimationFinishListener listener) {
        createProgress(context);
        progressView.setTitle(title);
        progressView.setSubtitle(subTitle);
        progressView.setOnAnimationFinishListener(listener);
    }

    public static void hideProgress(Context context) {
        // Does nothing when the context is a finishing Activity, when the context is null, or when
        // no view has been created.
        if (context instanceof Activity) {
            if (((Activity)context).isFinishing()) {
                return;
            }
        }
        if (progressView != null && context != null) {
            progressView.complete();
        }
    }

    public static void updateProgress(Context context, int percent) {
        if (context instanceof Activity) {
            if (((Activity)context).isFinishing()) {
                return;
            }
        }
        if (progressView != null && context != null) {
            progressView.setProgress(percent);
        }
    }

    /**
     * Swallows any exception that dismiss throws and keeps the reference, whereas release clears
     * it so a later call starts fresh.
     */
    public static void dismissSafely() {
        try {
            if (progressView != null) {
                progressView.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public static void release() {
        if (progressView != null) {
            progressView.dismiss();
            progressView = null;
        }
    }

    private static void createProgress(Context context) {
        progressView = new ProgressView(context);
        // Cancelling the dialog posts a PanelCloseEvent, so listeners on the event bus learn the
        // wait was abandoned.
        progressView.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                PanelEvents.postCloseEvent();
            }
        });
    }

}
