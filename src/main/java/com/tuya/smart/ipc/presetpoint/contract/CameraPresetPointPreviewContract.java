/*
 * Model and view contract for a live preview. The model holds device state queries, PTZ control,
 * stream and preview start and stop, and its own pause, resume and destroy hooks. The view gets
 * loading, tip, offline, started and failed callbacks.
 */
package com.tuya.smart.ipc.presetpoint.contract;

import unnamed.ZoomMode;
import unnamed.CameraView;
public interface CameraPresetPointPreviewContract {

    interface ICameraPresetPointPreviewModel {

        boolean isSleeping();

        boolean isPtzAvailable();

        int getPtzDirection();

        boolean hasRecordCapability();

        boolean isAudioEnabled();

        void setSleep(boolean status);

        void setPtzDirection(CameraView cameraView);

        void applyPresetPoint(ZoomMode zoomMode);

        void stopPtz();

        void applyPreviewSetting(String dpValue);

        void restartStream();

        void setDevId(String devId);

        void attachCameraView(Object displayView);

        void connectCamera();

        void startStream();

        void pausePreview();

        void stopPreview();

        boolean isShare();

        /**
         * isConnect and the lifecycle hooks share IPanelMoreModel's names, but this model does not
         * extend it.
         */
        boolean isConnect();

        boolean inOnline();

        void onPause();

        int getSdkProvider();

        void onResume();

        void onDestroy();
    }

    interface ICameraPresetPointPreviewView {

        void showLoading(int p0, int p1);

        void showTipWithAction(int p0, int p1);

        void showDeviceOffline();

        void onPreviewStarted();

        void showPreviewFailed(int p0, int p1);
    }
}
