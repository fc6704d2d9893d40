/*
 * Pairs a model with no methods and the view a station screen implements. The view's callbacks
 * carry sub-cameras, their covers, siren and switch states, the name and finishing.
 */
package com.tuya.smart.ipc.station.contract;

import java.util.ArrayList;
import com.tuya.smart.ipc.station.bean.SubDeviceCoverBean;
import java.util.List;
import com.tuya.smart.sdk.bean.DeviceBean;
public interface CameraStationContract {

    interface ICameraStationModel {
    }

    interface ICameraStationView {

        void showLoading();

        void hideLoading();

        void openSubDevicePanel(String devId);

        void showSubDevices(List<DeviceBean> devices);

        void showSubDevicesFailed();

        /**
         * Has the same signature as Activity.finish, so an activity implementing the view gets it
         * without writing it.
         */
        void finish();

        void showSubDeviceCovers(ArrayList<SubDeviceCoverBean> covers);

        void showSirenState(boolean sirenOn);

        void showStationSwitch(boolean stationOn);

        void showDeviceName(String deviceName);
    }
}
