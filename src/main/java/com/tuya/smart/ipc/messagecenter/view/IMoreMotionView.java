/*
 * Callbacks from the message list presenter to its screen: loading, edit mode, selected count,
 * messages or their absence, per-day codes, kinds, and a navigation target.
 */
package com.tuya.smart.ipc.messagecenter.view;

import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import java.util.List;
import java.util.Map;

public interface IMoreMotionView {

    void showNoMessageDays();

    void showEditMode(boolean p0);

    void showLoading();

    void hideLoading();

    void showEmptyMessages();

    void showMessages(List<CameraMessageBean> p0);

    void showSelectedCount(int p0);

    void showMessageDays(Map<String,List<String>> p0);

    /**
     * Typed as Object; CameraMessageActivity casts it to an Intent and starts it.
     */
    void gotoActivity(Object p0);

    void showClassifies(List<CameraMessageClassifyBean> p0);
}
