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

        void b(String p0);

        void a(List<DeviceBean> p0);

        void a();

        void finish();

        void a(ArrayList<SubDeviceCoverBean> p0);

        void b(boolean p0);

        void a(boolean p0);

        void a(String p0);
    }
}
