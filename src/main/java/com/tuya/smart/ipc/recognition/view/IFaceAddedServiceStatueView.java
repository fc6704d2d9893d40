package com.tuya.smart.ipc.recognition.view;

import com.tuya.smart.ipc.recognition.bean.FaceServiceStatueBean;

public interface IFaceAddedServiceStatueView {

    void showServiceStatus(FaceServiceStatueBean p0);

    void a(Object p0);
}
