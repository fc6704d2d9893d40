/*
 * Shows and dismisses four kinds of modal dialog: a full-page spinner, an in-page spinner, an
 * animated in-page loader and a tip. Each kind is cached in a static field, so at most one of each
 * is tracked at a time, and the matching dismiss method closes it and clears the field. The public
 * show methods return early for a finishing Activity. Off the main thread they post the work with
 * runOnUiThread, and with a non-Activity context off the main thread they do nothing. Text and
 * tint colors come from the primary color of ThemeManager's palette.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.uispecs.component.loading.CustomStatusView;

public class ProgressUtils {
    /**
     * Each field is null until its show method builds a dialog, and is reset to null by its
     * dismiss method.
     */
    private static Dialog loadingDialog, inPageDialog, inPageAnimDialog, tipDialog;
    /**
     * Public so callers can assign it; dismissTip destroys it and clears it before closing the
     * tip.
     */
    public static SafeHandler handler;

    /**
     * On the main thread the dialog is built at once; otherwise it is posted to the Activity's UI
     * thread and shown later.
     */
    public static synchronized void showFullPageLoading(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            showFullPageLoadingWithText(context, "");
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFullPageLoadingWithText(context, "");
                    }
                });
            }
        }
    }

    /**
     * On the main thread this returns the dialog just shown or reused. Off it, the post runs
     * later, so the return value is whatever loadingDialog held at call time, which may be null or
     * an earlier dialog.
     */
    public static synchronized Dialog showFullPageLoadingAndGet(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (ThreadUtils.isMainThread()) {
            return showFullPageLoadingWithText(context, "");
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFullPageLoadingWithText(context, "");
                    }
                });
            }
        }
        return loadingDialog;
    }

    /**
     * 每次调用都新建独立的等待对话框，不缓存到全局变量。
     */
    public static synchronized Dialog createFullPageLoadingUncached(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (ThreadUtils.isMainThread()) {
            return createFullPageLoadingDialog(context, "");
        }
        return null;
    }

    /**
     * Off the main thread the string is resolved inside the posted runnable, not at call time.
     */
    public static synchronized void showFullPageLoadingRes(final Context context, final int resId) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            showFullPageLoadingWithText(context, context.getString(resId));
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFullPageLoadingWithText(context, context.getString(resId));
                    }
                });
            }
        }
    }

    /**
     * Follows the same thread rules as showFullPageLoading, with an empty label so the layout's
     * own text stays.
     */
    public static synchronized void showInPageLoading(final Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            showInPageLoadingInternal(context, "");
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInPageLoadingInternal(context, "");
                    }
                });
            }
        }
    }

    /**
     * A null or empty text keeps the label defined in the layout.
     */
    public static synchronized void showInPageLoadingText(final Context context, final String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            showInPageLoadingInternal(context, text);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInPageLoadingInternal(context, text);
                    }
                });
            }
        }
    }

    /**
     * Delegates with empty text, so the animated layout keeps its default label.
     */
    public static synchronized void showAnimatedLoading(final Context context) {
        showAnimatedLoadingText(context, "");
    }

    public static synchronized void showAnimatedLoadingText(final Context context, final String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            showAnimatedLoadingInternal(context, text);
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAnimatedLoadingInternal(context, text);
                    }
                });
            }
        }
    }

    /**
     * A new dialog is built only when none is cached or the cached one is not showing. If one is
     * already up it is returned unchanged and the new text is ignored: showing with "A" and then
     * calling with "B" still displays "A".
     */
    private static synchronized Dialog showFullPageLoadingWithText(final Context context, String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            // The dialog keeps this context, and dismissFullPageLoading later reads it back to
            // check the Activity's state.
            loadingDialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.uispces_dialog_loading_full_page, null);

            TextView tvLoading = (TextView) v.findViewById(R.id.tv_upgrade_device_cut_off);
            ProgressBar indeterminateProgress = (ProgressBar) v.findViewById(R.id.pb_upgrade_device_cut_off);
            // setIndeterminateTintList exists from API 21, so older devices keep the layout's
            // default spinner tint.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                indeterminateProgress.setIndeterminateTintList(getIndeterminateTint());
            }
            // With empty text, both the layout's text and its color are left untouched.
            if (!TextUtils.isEmpty(text)) {
                tvLoading.setTextColor(ThemeManager.INSTANCE.getPalette().getPrimary().getColor());
                tvLoading.setText(text);
            }
            loadingDialog.setContentView(v);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * Always builds and shows a new dialog without storing it in any field, so repeated calls
     * stack separate dialogs.
     */
    private static synchronized Dialog createFullPageLoadingDialog(final Context context, String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.uispces_dialog_loading_full_page, null);

        TextView tvLoading = (TextView) v.findViewById(R.id.tv_upgrade_device_cut_off);
        if (!TextUtils.isEmpty(text)) {
            tvLoading.setTextColor(ThemeManager.INSTANCE.getPalette().getPrimary().getColor());
            tvLoading.setText(text);
        }
        // Logs the tint at error level. The mask leaves the int unchanged, and %X prints a
        // negative int as unsigned, so an opaque color shows eight hex digits including the alpha
        // byte.
        Log.e("ProgressUtils", "********fullPageLoadingShow：textcolor->" + String.format("#%06X", (0xFFFFFFFF & getIndeterminateTint().getDefaultColor())));
        ProgressBar indeterminateProgress = (ProgressBar) v.findViewById(R.id.pb_upgrade_device_cut_off);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            indeterminateProgress.setIndeterminateTintList(getIndeterminateTint());
        }
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Applies the same reuse rule as the full-page version: while a dialog is showing, later calls
     * change nothing, including its text.
     */
    private static void showInPageLoadingInternal(final Context context, String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (inPageDialog == null || !inPageDialog.isShowing()) {
            inPageDialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.uispces_dialog_loading_in_page, null);

            TextView tvLoading = (TextView) v.findViewById(R.id.tv_loading);
            if (!TextUtils.isEmpty(text)) {
                tvLoading.setText(text);
            }
            inPageDialog.setContentView(v);
            inPageDialog.show();
        }
    }

    /**
     * Uses a window style of its own and shows an animated drawable loaded through Fresco instead
     * of a ProgressBar.
     */
    private static void showAnimatedLoadingInternal(final Context context, String text) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (inPageAnimDialog == null || !inPageAnimDialog.isShowing()) {
            inPageAnimDialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount_NoWindowStyle);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.uispces_dialog_loading_in_page_anim, null);

            TextView tvLoading = (TextView) v.findViewById(R.id.tv_loading);
            if (!TextUtils.isEmpty(text)) {
                tvLoading.setText(text);
            }
            SimpleDraweeView draweeView = (SimpleDraweeView) v.findViewById(R.id.iv_loading);
            // SRC_IN keeps the icon's shape and replaces its pixels with the theme's loading icon
            // color.
            draweeView.setColorFilter(ThemeManager.INSTANCE.getLoadingIconColor(), PorterDuff.Mode.SRC_IN);
            // This listener only forwards to the base class, so it adds no behavior of its own.
            BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                }
            };
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.uispecs_homepage_anim_upgrade))
                    .setAutoPlayAnimations(true)
                    .setControllerListener(listener)
                    .build();
            draweeView.setController(controller);

            inPageAnimDialog.setCanceledOnTouchOutside(false);
            inPageAnimDialog.setContentView(v);
            inPageAnimDialog.show();
        }
    }

    /**
     * Shows the warning string from resources through showTip, so it takes the warning icon state.
     */
    public static void showWarning(Context context) {
        String ret = context.getResources().getString(R.string.warn);
        showTip(context, ret);
    }

    /**
     * The tip dialog is reused across calls made with the same Context; a call with a different
     * Context replaces it. A new view is inflated and set on every call, replacing the
     * previous content.
     */
    public static void showTip(Context context, String tip) {
        // Unlike the loading methods, this has no thread check and does not post to the UI thread.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Dialog wraps the context it is given, so getBaseContext returns the context it was built
        // with. If that differs from the caller's, the old tip is dismissed and discarded so it is
        // not shown on another screen.
        if (tipDialog != null && ((ContextWrapper) tipDialog.getContext()).getBaseContext() != context) {
            dismissSafely(tipDialog);
            tipDialog = null;
        }
        if (tipDialog == null) {
            tipDialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        // A fresh view is inflated on every call, so any label or status icon from the previous
        // tip is replaced, not updated.
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.uispecs_dialog_tip_view, null);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        tv.setTextColor(ThemeManager.INSTANCE.getPalette().getPrimary().getColor());
        tv.setText(tip);
        CustomStatusView customView = (CustomStatusView) v.findViewById(R.id.customView);
        // The warning state here is the only difference in icon from showTipWithVisibility, which
        // uses the default state.
        customView.showWarningState();
        tipDialog.setContentView(v);
        tipDialog.show();
    }

    /**
     * Same reuse rules as showTip, but the label is forced visible and the status view shows its
     * default state instead of the warning state.
     */
    public static void showTipWithVisibility(Context context, String tip) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (tipDialog != null && ((ContextWrapper) tipDialog.getContext()).getBaseContext() != context) {
            dismissSafely(tipDialog);
            tipDialog = null;
        }
        if (tipDialog == null) {
            tipDialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.uispecs_dialog_tip_view, null);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        tv.setTextColor(ThemeManager.INSTANCE.getPalette().getPrimary().getColor());
        tv.setVisibility(View.VISIBLE);
        tv.setText(tip);
        CustomStatusView customView = (CustomStatusView) v.findViewById(R.id.customView);
        customView.showDefaultState();
        tipDialog.setContentView(v);
        tipDialog.show();
    }

    /**
     * Not synchronized, unlike the loading dismiss methods; the handler is torn down first so
     * nothing it holds runs after the tip closes.
     */
    public static void dismissTip() {
        if (handler != null) {
            handler.destroy();
            handler = null;
        }
        if (tipDialog != null) {

            if (tipDialog.isShowing()) {
                // The base context is the one the tip was created with, since Dialog wraps it.
                Context context = ((ContextWrapper) tipDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    // isDestroyed exists from API 17. Across both branches the tip is dismissed
                    // whenever the Activity is not finishing; a finishing Activity's tip is left
                    // undismissed.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            dismissSafely(tipDialog);
                        } else {
                            if (!((Activity) context).isFinishing()) {
                                dismissSafely(tipDialog);
                            }
                        }
                    } else {
                        if (!((Activity) context).isFinishing()) {
                            dismissSafely(tipDialog);
                        }
                    }
                } else {
                    dismissSafely(tipDialog);
                }
            }
            // The field is cleared even when nothing was dismissed, so the next showTip builds a
            // new dialog.
            tipDialog = null;
        }
    }

    /**
     * Only closes the cached loadingDialog; dialogs from createFullPageLoadingUncached are not
     * affected.
     */
    public static synchronized void dismissFullPageLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                // The owning Activity is read from the dialog's base context to decide whether
                // dismissing is allowed.
                Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            dismissSafely(loadingDialog);
                        } else {
                            if (!((Activity) context).isFinishing()) {
                                dismissSafely(loadingDialog);
                            }
                        }
                    } else {
                        if (!((Activity) context).isFinishing()) {
                            dismissSafely(loadingDialog);
                        }
                    }
                } else {
                    dismissSafely(loadingDialog);
                }
            }
            // Cleared in every case, so the next show call builds a fresh dialog.
            loadingDialog = null;
        }
    }

    /**
     * Follows the same rule as dismissFullPageLoading: it dismisses unless the owning Activity is
     * finishing, then clears the field.
     */
    public static synchronized void dismissInPageLoading() {
        if (inPageDialog != null) {
            if (inPageDialog.isShowing()) {
                Context context = ((ContextWrapper) inPageDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            dismissSafely(inPageDialog);
                        } else {
                            if (!((Activity) context).isFinishing()) {
                                dismissSafely(inPageDialog);
                            }
                        }
                    } else {
                        if (!((Activity) context).isFinishing()) {
                            dismissSafely(inPageDialog);
                        }
                    }
                } else {
                    dismissSafely(inPageDialog);
                }

            }
            // Reset so the next showInPageLoading creates a new dialog.
            inPageDialog = null;
        }
    }

    /**
     * Any exception thrown by dismiss is caught and dropped, so a failed dismiss never reaches the
     * caller.
     */
    private static void dismissSafely(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Follows the same Activity-state rule as the other dismiss methods, applied to the animated
     * loader.
     */
    public static synchronized void dismissAnimatedLoading() {
        if (inPageAnimDialog != null) {
            if (inPageAnimDialog.isShowing()) {
                Context context = ((ContextWrapper) inPageAnimDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {

                            inPageAnimDialog.dismiss();
                            dismissSafely(inPageAnimDialog);
                        } else {
                            if (!((Activity) context).isFinishing()) {
                                dismissSafely(inPageAnimDialog);
                            }
                        }
                    } else {
                        if (!((Activity) context).isFinishing()) {
                            dismissSafely(inPageAnimDialog);
                        }
                    }
                } else {
                    dismissSafely(inPageAnimDialog);
                }

            }
            // Cleared regardless of whether dismiss ran, so the next call builds a new animated
            // dialog.
            inPageAnimDialog = null;
        }
    }

    /**
     * Wraps the theme's primary color in a single-color list, so every state of the spinner gets
     * the same tint.
     */
    private static ColorStateList getIndeterminateTint() {
        return ColorStateList.valueOf(ThemeManager.INSTANCE.getPalette().getPrimary().getColor());
    }
}
