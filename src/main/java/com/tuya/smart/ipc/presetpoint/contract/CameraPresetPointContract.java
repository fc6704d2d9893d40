/*
 * Pairs a model that supplies preset points as a list of strings with a view that shows that list.
 */
package com.tuya.smart.ipc.presetpoint.contract;

import java.util.List;
public interface CameraPresetPointContract {

    interface ICameraPresetPointModel {

        List<String> getPresetPoints();
    }

    interface ICameraPresetPointView {

        void showPresetPoints(List<String> p0);
    }
}
