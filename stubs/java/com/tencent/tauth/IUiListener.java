package com.tencent.tauth;

import unnamed.QqUiError;

/**
 * Stand-in for the QQ SDK's answer listener (the QQ SDK is not served by a public registry).
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(QqUiError error);

    void onCancel();
}
