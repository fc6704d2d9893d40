package com.tuya.smart.deviceconfig.base.contract;

/** The Wi-Fi choosing screen: the network name and password shown and typed, and its prompts. */
public interface IWifiChooseView {
    /** Shows the network the phone is on. */
    void a(String ssid);

    /** Fills in the password saved for the network. */
    void b(String password);

    /** The user wants to change the network. */
    void c();

    /** The phone has no Wi-Fi now. */
    void d();

    /** The network name typed or shown. */
    String e();

    /** The password typed. */
    String f();

    /** The pairing token the screen got ("" when it has none). */
    String g();

    /** Whether the 5 GHz band is checked before going on. */
    boolean h();

    /** Whether the screen can show a dialog now. */
    boolean i();
}
