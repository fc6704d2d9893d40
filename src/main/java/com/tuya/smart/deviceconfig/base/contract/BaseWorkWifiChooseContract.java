/*
 * WorkWifiChooseActivity implements View and builds WorkWifiChoosePresenter with itself. After
 * requestToken, the presenter answers through onTokenReceived, which stores the token, or
 * onTokenFailed, which only shows the message.
 */
package com.tuya.smart.deviceconfig.base.contract;

/** Choosing the Wi-Fi for a new device: the pairing token, and the router help page. */
public interface BaseWorkWifiChooseContract {
    interface View {
        /** The pairing token came. */
        void onTokenReceived(String token);

        /** The token could not be had. */
        void onTokenFailed(String errorMessage);
    }

    interface Presenter {
        /** Asks for a pairing token for the current home. */
        void requestToken();

        /** Opens the router help page, if the app's common config names one. */
        void openRouterHelp();
    }
}
