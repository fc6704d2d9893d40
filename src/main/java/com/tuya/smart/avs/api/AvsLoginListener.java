/*
 * Login outcome callback: an error with an int and text, five strings, or cancel.
 */
package com.tuya.smart.avs.api;

public interface AvsLoginListener {

    void onLoginError(int arg0, String arg1);

    void onLoginResult(String arg0, String arg1, String arg2, String arg3, String arg4);

    void onLoginCancel();
}
