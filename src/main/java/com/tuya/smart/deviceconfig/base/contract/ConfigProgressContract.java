/*
 * The presenter gets a single startConfig call with everything any pairing type may need. The view
 * is then driven through the found, registered and paired stages, a countdown, and failure
 * callbacks chosen by cause or by pairing type.
 */
package com.tuya.smart.deviceconfig.base.contract;

import com.tuya.smart.android.hardware.bean.HgwBean;

import unnamed.ConfigError;
import unnamed.DeviceConfigType;

/** The pairing-progress screen and its presenter. */
public interface ConfigProgressContract {

    interface View {
        /** The device was found. */
        void showDeviceFound();

        /** The device registered at the cloud. */
        void showDeviceRegistered();

        /** The device is paired. */
        void showDevicePaired();

        /** Seconds left. */
        void showTimeLeft(long seconds);

        /** Pairing failed: show the failure page of this pairing type. */
        void showConfigFailure(int configType);

        /** Failed with this message. */
        void showFailureMessage(String message);

        /** Failed because of the router (not found). */
        void showRouterError(ConfigError error);

        /** Failed with an error worth retrying. */
        void showRetryError(ConfigError error);

        /** QR-code pairing failed. */
        void showQrConfigFailure();

        /** Bluetooth pairing failed. */
        void showBleConfigFailure();

        /** Mesh gateway pairing failed. */
        void showMeshGwConfigFailure();
    }

    interface Presenter {
        /**
         * All pairing inputs arrive in one call. mode picks the pairing type, and hgwBean is the
         * same local-network gateway record that GwInfoBean holds.
         */
        void startConfig(String ssid, String password, String token, String uuid, String devId, String mac, HgwBean hgwBean,
               DeviceConfigType mode);
    }
}
