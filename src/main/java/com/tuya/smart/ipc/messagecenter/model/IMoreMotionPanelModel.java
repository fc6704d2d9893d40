package com.tuya.smart.ipc.messagecenter.model;

import java.util.ArrayList;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.alibaba.fastjson.JSONArray;
import java.util.List;
import java.util.Map;

public interface IMoreMotionPanelModel {

    public enum EditState {
        UN_EDIT
    }

    void setEditState(IMoreMotionPanelModel.EditState state);

    void loadMessages(int startTime, int endTime, String[] msgCodes);

    void reloadMessages(int startTime, int endTime, String[] msgCodes);

    void toggleSelect(CameraMessageBean messageBean);

    void deleteSelected();

    void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s);

    void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s);

    void loadDayCodes(int year, int month);

    void onFailure(BusinessResponse businessResponse, JSONArray o, String s);

    void onSuccess(BusinessResponse businessResponse, JSONArray o, String s);

    Map<String, List<String>> getDayMessageCodes();

    void refreshDevice(String deviceId);

    void onFailure(BusinessResponse businessResponse, ArrayList<CameraMessageClassifyBean> o, String s);

    void onSuccess(BusinessResponse businessResponse, ArrayList<CameraMessageClassifyBean> messageClassifyBeans, String s);

    List<CameraMessageClassifyBean> getClassifyList();

    void openMessage(CameraMessageBean messageBean);

    int getSelectedCount();

    void selectAll();

    List<CameraMessageBean> getMessageList();

    void selectNone();

    IMoreMotionPanelModel.EditState getEditState();

    boolean isInitCamera();

    void onDestroy();
}
