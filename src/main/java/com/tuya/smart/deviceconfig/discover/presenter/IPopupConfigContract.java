/*
 * Pairs the popup view with its presenter. The view receives the presenter through setPresenter
 * and exposes its buttons only through listener setters, so the presenter decides what close and
 * add-all do.
 */
package com.tuya.smart.deviceconfig.discover.presenter;

import android.view.View;

import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.discover.fragment.DiscoverDeviceFragment;

import java.util.List;

/** The popup of nearby devices: its list, title and buttons. */
public interface IPopupConfigContract {
    /**
     * register and unregister come in pairs. The view calls them as its view is created and
     * destroyed.
     */
    interface Presenter {
        /** Starts listening for found devices. */
        void register();

        /** Stops listening. */
        void unregister();

        /** Sets up the buttons and shows what was found so far. */
        void initPopup();
    }

    /**
     * Everything the presenter may change on screen goes through these calls; it never touches
     * widgets directly.
     */
    interface PopupView {
        void setPresenter(Presenter presenter);

        /** Closes the popup. */
        void closePopup();

        /** Adds all the devices found. */
        void addAllDevices(List<DeviceScanConfigBean> devices);

        /** The close button's action. */
        void setCloseClickListener(View.OnClickListener listener);

        /** The add-all button's action. */
        void setAddAllClickListener(View.OnClickListener listener);

        /** The title. */
        void showTitle(String title);

        /** Appends rows. */
        void appendRows(List<DiscoverDeviceFragment.a> rows);
    }
}
