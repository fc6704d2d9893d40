/*
 * View callbacks that deliver a FaceServiceStatueBean, plus a method a that takes any object.
 */
package com.tuya.smart.ipc.recognition.view;

import com.tuya.smart.ipc.recognition.bean.FaceServiceStatueBean;

public interface IFaceAddedServiceStatueView {

    void showServiceStatus(FaceServiceStatueBean statusBean);

    void a(Object p0);
}
