package com.tuya.smart.deviceconfig.discover.presenter;

import android.view.View;

import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.discover.fragment.DiscoverDeviceFragment;

import java.util.List;

/** The popup of nearby devices: its list, title and buttons. */
public interface IPopupConfigContract {
    interface Presenter {
        /** Starts listening for found devices. */
        void a();

        /** Stops listening. */
        void b();

        /** Sets up the buttons and shows what was found so far. */
        void c();
    }

    interface PopupView {
        void a(Presenter presenter);

        /** Closes the popup. */
        void b();

        /** Adds all the devices found. */
        void b(List<DeviceScanConfigBean> devices);

        /** The close button's action. */
        void c(View.OnClickListener listener);

        /** The add-all button's action. */
        void d(View.OnClickListener listener);

        /** The title. */
        void c(String title);

        /** Appends rows. */
        void c(List<DiscoverDeviceFragment.a> rows);
    }
}
