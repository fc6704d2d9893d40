package com.tuya.smart.family.api.listener;

public interface InvitationResultListener {

    void onAcceptSuccess(long arg0);

    void onAcceptFailed(long arg0);

    void onRejectSuccess(long arg0);

    void onRejectFailed(long arg0);

    void onDoNothing();
}
