/*
 * Declares the search screen's parts without implementing any of them. The host owns the model and
 * the mutable found-device collections and hands them out through its getters, so every
 * sub-presenter works on the same instances. Sub-presenters reach the host, the view and the
 * context through BasePresenter. The host repeats the sub-presenters' methods with the same
 * signatures, so it can pass each call straight through.
 */
package com.tuya.smart.deviceconfig.searchv2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DeviceActivatorModel;

/**
 * The search screen's contract: the view, the host presenter that owns the shared found-device
 * collections, and the sub-presenters the host forwards to (scan results, routes to other pages,
 * pairing pages, and adding found devices).
 */
public final class Contract {
    /**
     * The private constructor means Contract is never instantiated; it only groups the nested
     * types.
     */
    private Contract() {
    }

    public interface View {
        /** Places the icon of a found device in the given area. */
        void showDeviceIcon(Rect rect, DeviceScanConfigBean configBean);

        /** Nothing was found before the search timed out. */
        void showSearchTimeout();

        /** Nothing found yet and no Wi-Fi password saved: ask for the Wi-Fi. */
        void showWifiPasswordPrompt();

        void showLoading();

        void hideLoading();

        void updateDeviceName(String configId, String name);

        void onSingleOrNoGateway();

        void showTip(String tip);

        void showGatewayName(String name);

        void showConfigFailed(int configType);

        void setWifiInfoReceived(boolean received);
    }

    /**
     * The getters return the live collections, not copies, so a change made by one sub-presenter
     * is seen by all the others and by the host.
     */
    public interface HostPresenter {
        DeviceActivatorModel getModel();

        HashMap<String, DeviceScanConfigBean> getConfigBeans();

        ArrayList<DeviceBean> getDevices();

        ArrayList<TyDeviceActiveLimitBean> getActiveLimitBeans();

        ArrayList<String> getSubDevIds();

        boolean isBleEnabled();

        void checkPermissions();

        void openBluetooth();

        void checkLocationService();

        void startSearch();

        void stopSearch();

        void onDeviceFound(DeviceScanConfigBean configBean);

        void startConfig();

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void gotoNetworkSettings();

        void gotoLocationSettings();

        void gotoAppDetailSettings();

        void gotoWifiChoose();

        void requestCommonConfig(int type);

        void requestFaq(String key);

        void showConfigResult(int configType);

        void setGatewayId(String gatewayId);

        void chooseGateway();

        /**
         * startBleSearch, stopBleSearch, refreshDevices, onActivityResult and the goto calls match
         * the sub-presenter interfaces below, so the host can pass each one on unchanged.
         */
        void startBleSearch();

        void stopBleSearch();

        void refreshDevices();
    }

    /** A sub-presenter of the host: shares the host's context, view and collections. */
    public abstract static class BasePresenter extends com.tuya.smart.android.mvp.presenter.BasePresenter {
        private final Context context;
        private final View view;
        private final HostPresenter host;

        /**
         * The context goes to the MVP base class and is also kept here, so getContext can answer
         * without relying on the base class.
         */
        public BasePresenter(Context context, View view, HostPresenter host) {
            super(context);
            this.context = context;
            this.view = view;
            this.host = host;
        }

        public Context getContext() {
            return context;
        }

        public View getView() {
            return view;
        }

        public HostPresenter getHost() {
            return host;
        }
    }

    public interface ScanPresenter {
        void startBleSearch();

        void stopBleSearch();
    }

    public interface RoutePresenter {
        void gotoNetworkSettings();

        void gotoLocationSettings();

        void gotoAppDetailSettings();

        void gotoWifiChoose();

        void requestCommonConfig(int type);

        void requestFaq(String key);

        void gotoConfigComplete(int configType);

        void gotoChooseGateway(String id);
    }

    public interface ConfigPresenter {
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void notifyGatewayId();
    }

    public interface DeviceOperatePresenter {
        void removeSelectedDevices();

        void refreshDevices();
    }
}
