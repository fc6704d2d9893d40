/*
 * Splits the lightning search into the calls a presenter makes on its screen and a Presenter type
 * that declares no methods.
 */
package com.tuya.smart.deviceconfig.lightning.view;

import android.graphics.Rect;

import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;

/** Lightning search through a gateway: the devices found as bubbles, and what comes after. */
public interface ILightningConfig {
    interface View {
        /** A device was found: its bubble's place (null past the first 8) and how many are shown. */
        void showDevice(DeviceScanConfigBean device, Rect place, int count);

        /** The search found nothing in time. */
        void onSearchTimeout();

        /** The devices the gateway added are kept (DeviceCache): the result comes next. */
        void onDevicesAdded();

        /**
         * Lets the presenter close the screen itself.
         */
        void finishActivity();
    }

    interface Presenter {
    }
}
