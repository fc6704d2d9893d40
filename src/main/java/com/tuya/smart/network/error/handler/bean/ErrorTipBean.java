/*
 * Plain state for one error tip: its texts, the UI that shows it and the listener to call when it
 * goes away. The bean itself does no checking.
 */
package com.tuya.smart.network.error.handler.bean;

import com.tuya.smart.network.error.handler.listener.OnErrorTipDismissListener;
import com.tuya.smart.network.error.handler.view.IErrorUI;

/**
 * One error tip: its type (-1 for errors without a type of their own), texts, how it is shown and
 * whether it is showing.
 */
public class ErrorTipBean {
    /**
     * Defaults to 0 until it is set, which is not the -1 used for errors without a type.
     */
    private int type;
    private String title;
    private String tip;
    private String confirmContent;
    private String cancelContent;
    /**
     * Only a flag: setting it does not show or hide anything, so the code that shows the tip must
     * keep it in step.
     */
    private boolean showing;
    /**
     * How the tip is drawn; null until it is set.
     */
    private IErrorUI errorUI;
    /**
     * Written through setOnDismissListener but read through getDismissListener.
     */
    private OnErrorTipDismissListener dismissListener;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getConfirmContent() {
        return confirmContent;
    }

    public void setConfirmContent(String confirmContent) {
        this.confirmContent = confirmContent;
    }

    public String getCancelContent() {
        return cancelContent;
    }

    public void setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public IErrorUI getErrorUI() {
        return errorUI;
    }

    public void setErrorUI(IErrorUI errorUI) {
        this.errorUI = errorUI;
    }

    public OnErrorTipDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setOnDismissListener(OnErrorTipDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
