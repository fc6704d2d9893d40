/*
 * Queries the cloud's version-check API with the installed app's version name, and separately
 * builds an update prompt whose OK button forwards to a caller-supplied listener. The two methods
 * are independent: a() returns raw JSON, while showUpdateDialog takes an already-parsed
 * UpdateEvent2.UpdateBean, so turning one into the other happens outside these methods.
 */
package com.tuya.smart.upgrade;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.business.BusinessResult;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import unnamed.AppServices;
import unnamed.UpdateEvent2;

/**
 * Asks the cloud about a newer version of this app.
 */
public class UpdateUtil {

    /**
     * Blocking: the cloud's answer about the newest version for this app's version (empty when
     * there is none). Throws when the cloud gives no answer.
     */
    public static JSONObject a() throws Exception {
        // This is the version name of this package as read from the package manager; flag 0 asks
        // for no extra package data.
        String version = AppServices.getApplication().getPackageManager()
                .getPackageInfo(AppServices.getApplication().getPackageName(), 0).versionName;
        ApiParams apiParams = new ApiParams("tuya.m.app.version.check", "1.0");
        apiParams.setSessionRequire(false);
        apiParams.putPostData("version", version);
        BusinessResult<JSONObject> result = new Business().syncRequest(apiParams, JSONObject.class);
        // A failed business response becomes an exception that carries the cloud's error message,
        // so callers see a single failure path.
        if (!result.getBizResponse().isSuccess()) {
            throw new Exception(result.getBizResponse().getErrorMsg());
        }
        // A successful reply with no result becomes an empty object, so callers never receive
        // null.
        return result.getBizResult() == null ? new JSONObject() : result.getBizResult();
    }

    /** Told when the user accepts the update dialog. */
    public interface UpdateDownloadDialogListener {
        void onDialogAction();
    }

    /**
     * Shows the newer version (its name and notes); accepting it tells the listener, when there
     * is one.
     */
    public static AlertDialog showUpdateDialog(Context context, UpdateEvent2.UpdateBean updateBean,
                                               final UpdateDownloadDialogListener listener) {
        // The dialog is shown before it is returned, so callers keep it only to dismiss it later.
        // Cancel has no listener and just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(updateBean.versionName)
                .setMessage(updateBean.desc)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener may be null; then OK only closes the dialog.
                        if (listener != null) {
                            listener.onDialogAction();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }
}
