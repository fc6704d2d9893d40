package com.tuya.smart.network.error.handler.view;

import android.content.Context;

import com.tuya.smart.network.error.handler.bean.ErrorTipBean;

/**
 * Shows an error tip in one form (dialog, toast).
 */
public interface IErrorUI {
    /** Shows tip; false when it could not be shown. */
    boolean show(Context context, ErrorTipBean tip);
}
