package com.tuya.smart.ipc.recognition.model;

import java.util.ArrayList;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.ipc.recognition.bean.FaceServiceStatueBean;

public interface IFaceServiceStatueModel {

    String b();

    void d();

    void onFailure(BusinessResponse bizResponse, FaceServiceStatueBean bo, String apiName);

    void onSuccess(BusinessResponse bizResponse, FaceServiceStatueBean bo, String apiName);

    void e();

    void onFailure(BusinessResponse bizResponse, ArrayList<CloudUrlBean> bo, String apiName);

    void onSuccess(BusinessResponse bizResponse, ArrayList<CloudUrlBean> bo, String apiName);
}
