/*
 * Tracks which network-error tips are on screen so that at most one listed tip per error type is
 * shown at a time. showTip maps a code to a type through BusinessErrorHelper and builds an
 * ErrorTipBean whose UI and texts depend on that type. It checks that type against tipList, then
 * asks the tip's IErrorUI to show it. Shown tips whose type is not -1 are added to tipList, and
 * the dismiss listener removes them again, freeing the type. One shared instance is reached
 * through Holder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tuya.smart.android.network.util.BusinessErrorHelper;
import com.tuya.smart.network.error.handler.bean.ErrorTipBean;
import com.tuya.smart.network.error.handler.listener.OnErrorTipDismissListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ErrorTipManager {
    /**
     * A CopyOnWriteArrayList lets a dismiss callback remove entries while canShow is iterating,
     * without a ConcurrentModificationException.
     */
    private List<ErrorTipBean> tipList = new CopyOnWriteArrayList<>();

    private ErrorTipManager() {
    }

    public static ErrorTipManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean showTip(Context context, String code) {
        // With an empty message, a code that maps to -1 shows nothing and returns false.
        return showTip(context, code, "");
    }

    public boolean showTip(Context context, String code, String mMsg) {
        ErrorTipBean tip = createErrorTip(context, code, mMsg);
        // Example: a code mapping to 2 gets a RequestFailErrorUI tip, and it is shown only if no
        // type-2 tip is still in tipList.
        final int errorType = getErrorType(code);
        // Prevent the same type error tip display multiple times
        if (canShow(tip)) {
            // Type -1 passes the duplicate check, but its toast text is mMsg, so an empty message
            // returns false before anything is shown.
            if (errorType == -1) {
                if (TextUtils.isEmpty(mMsg)) {
                    return false;
                }
            }

            // Register tip dismiss
            tip.setOnDismissListener(new OnErrorTipDismissListener() {
                @Override
                public void onDismiss() {
                    Log.d("NetworkErrorHandler", "----dismiss tip -- " + removeTip(tip) + ", " + tipList.size() + ", --- " + tip.getType());
                }
            });
            // show is called only after the dismiss listener is set, because BaseDialogErrorUI
            // reads it at the start of show. If the UI reports failure, the tip is neither marked
            // showing nor listed, so the same type can be tried again.
            if (!tip.getErrorUI().show(context, tip)) {
                return false;
            }
            tip.setShowing(true);
            // Tips of type -1 are not kept in the list
            if (errorType != -1) {
                tipList.add(tip);
            }

            Log.d("NetworkErrorHandler", "----add tip -- " + tipList.size() + ", --- " + tip.getType());
            return true;
        }
        Log.d("NetworkErrorHandler", "----Same category can not show -- " + tip.getType());
        return false;
    }

    private boolean canShow(ErrorTipBean tip) {
        // An empty list or type -1 always allows showing; otherwise any listed tip with the same
        // type blocks it.
        if (tipList.isEmpty() || tip.getType() == -1) {
            return true;
        }
        for (int i = 0; i < tipList.size(); i++) {
            if (tip.getType() == tipList.get(i).getType()) {
                return false;
            }
        }
        return true;
    }

    private boolean removeTip(ErrorTipBean tip) {
        // The result says whether the tip was found and removed, and only the dismiss log uses it.
        if (!tipList.isEmpty() && tipList.contains(tip)) {
            return tipList.remove(tip);
        }
        return false;
    }

    /**
     * Empties the list, so any type may be shown again; the shared instance stays usable.
     */
    public void clear() {
        tipList.clear();
    }

    private ErrorTipBean createErrorTip(Context context, String code, String msg) {
        ErrorTipBean tip = new ErrorTipBean();
        final int type = getErrorType(code);
        tip.setType(type);
        // Types 1, 2 and 3 get dialog UIs with fixed resource texts. Every other value, including
        // -1, takes the default branch and shows msg as a toast.
        switch (type) {
            case 1:
                tip.setErrorUI(new UnavailableErrorUI());
                tip.setTip(context.getString(R.string.ty_network_unavailable_dialog_tip));
                tip.setConfirmContent(context.getString(R.string.Help));
                tip.setCancelContent(context.getString(R.string.ty_alert_confirm));
                break;
            case 2:
                tip.setErrorUI(new RequestFailErrorUI());
                tip.setTip(context.getString(R.string.ty_network_request_fail_dialog_tip));
                // No cancel label is set for type 2, so that dialog gets a null cancel content.
                tip.setConfirmContent(context.getString(R.string.got_it));
                break;
            case 3:
                tip.setErrorUI(new CertificateErrorUI());
                tip.setTip(context.getString(R.string.ty_network_certificate_dialog_tip));
                tip.setConfirmContent(context.getString(R.string.Help));
                tip.setCancelContent(context.getString(R.string.got_it));
                break;
            default:
                tip.setErrorUI(new ToastErrorUI());
                tip.setTip(msg);
                tip.setConfirmContent(context.getString(R.string.got_it));
                break;
        }
        return tip;
    }

    /**
     * Returns the tip text for the error type of the given code, or an empty string
     */
    public String getTipText(Context context, String code) {
        // Uses the same code-to-type mapping as createErrorTip, but returns text only for types 1,
        // 2 and 3.
        int errorType = getErrorType(code);
        if (errorType == 3) {
            return context.getString(R.string.ty_network_certificate_dialog_tip);
        } else if (errorType == 1) {
            return context.getString(R.string.ty_network_unavailable_dialog_tip);
        } else if (errorType == 2) {
            return context.getString(R.string.ty_network_request_fail_dialog_tip);
        }
        return "";
    }

    private int getErrorType(String code) {
        return BusinessErrorHelper.getErrorTypeByCode(code);
    }

    /**
     * Holder is loaded on the first getInstance call, so INSTANCE is created then, once, under the
     * JVM's class-initialization guarantee.
     */
    static class Holder {
        static final ErrorTipManager INSTANCE = new ErrorTipManager();
    }
}
