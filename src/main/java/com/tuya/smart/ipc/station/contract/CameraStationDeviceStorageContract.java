package com.tuya.smart.ipc.station.contract;

import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
public interface CameraStationDeviceStorageContract {

    interface ICameraStationDeviceStorageModel {

        void a(final int position);

        void b(final int position);

        void c(final int position);

        void d(int position);

        boolean a();

        void b();

        void onDestroy();
    }

    interface ICameraStationDeviceStorageView {

        void showLoading();

        void hideLoading();

        void finish();

        void a(CameraSDInfoBean p0);

        void a();

        void e();

        void f();

        void g();

        void b();

        void c();
    }
}
