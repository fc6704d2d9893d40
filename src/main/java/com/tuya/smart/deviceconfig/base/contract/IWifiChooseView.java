package com.tuya.smart.deviceconfig.base.contract;

/** The Wi-Fi choosing screen: the network name and password shown and typed, and its prompts. */
public interface IWifiChooseView {
    /** Shows the network the phone is on. */
    void showSsid(String ssid);

    /** Fills in the password saved for the network. */
    void showPassword(String password);

    /** The user wants to change the network. */
    void changeWifi();

    /** The phone has no Wi-Fi now. */
    void showNoWifi();

    /** The network name typed or shown. */
    String getSsid();

    /** The password typed. */
    String getPassword();

    /** The pairing token the screen got ("" when it has none). */
    String getToken();

    /** Whether the 5 GHz band is checked before going on. */
    boolean needCheck5G();

    /** Whether the screen can show a dialog now. */
    boolean canShowDialog();
}
