/*
 * Storage contract: every model query and format call takes a position, and the view gets one
 * callback per storage state, plus its info and loading.
 */
package com.tuya.smart.ipc.station.contract;

import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
public interface CameraStationDeviceStorageContract {

    interface ICameraStationDeviceStorageModel {

        /**
         * position is passed through as given; the view-side activity supplies it when it builds
         * the presenter.
         */
        void queryStorageStatus(final int position);

        void formatStorage(final int position);

        void queryFormatProgress(final int position);

        void querySdCardInfo(int position);

        boolean isStorageReady();

        void cancelFormat();

        void onDestroy();
    }

    interface ICameraStationDeviceStorageView {

        void showLoading();

        void hideLoading();

        /**
         * Has the same signature as Activity.finish, so an activity satisfies it without writing
         * it.
         */
        void finish();

        void showStorageInfo(CameraSDInfoBean info);

        void showNoStorage();

        void showStorageError();

        void showStorageFull();

        void showFormatting();

        void showStorageReady();

        void showStatusFailed();
    }
}
