package com.tuya.smart.deviceconfig.base.contract;

import com.tuya.smart.android.hardware.bean.HgwBean;

import unnamed.ConfigError;
import unnamed.DeviceConfigType;

/** The pairing-progress screen and its presenter. */
public interface ConfigProgressContract {

    interface View {
        /** The device was found. */
        void s_();

        /** The device registered at the cloud. */
        void b();

        /** The device is paired. */
        void c();

        /** Seconds left. */
        void a(long seconds);

        /** Pairing failed: show the failure page of this pairing type. */
        void a(int configType);

        /** Failed with this message. */
        void a(String message);

        /** Failed because of the router (not found). */
        void a(ConfigError error);

        /** Failed with an error worth retrying. */
        void b(ConfigError error);

        /** QR-code pairing failed. */
        void d();

        /** Bluetooth pairing failed. */
        void e();

        /** Mesh gateway pairing failed. */
        void f();
    }

    interface Presenter {
        void a(String ssid, String password, String token, String uuid, String devId, String mac, HgwBean hgwBean,
               DeviceConfigType mode);
    }
}
