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

        void openSubDevicePanel(String p0);

        void showSubDevices(List<DeviceBean> p0);

        void showSubDevicesFailed();

        void finish();

        void showSubDeviceCovers(ArrayList<SubDeviceCoverBean> p0);

        void showSirenState(boolean p0);

        void showStationSwitch(boolean p0);

        void showDeviceName(String p0);
    }
}
