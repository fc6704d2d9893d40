/*
 * Declares the model behind the message list: messages loaded for a time range and message codes,
 * per-day codes for a month, the kinds, selection with its count and edit state, deletion and
 * opening one message.
 */
package com.tuya.smart.ipc.messagecenter.model;

import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import java.util.List;
import java.util.Map;

public interface IMoreMotionPanelModel {

    /** Edit state of the message list; any state above 0 is editing. */
    public enum EditState {
        /**
         * The numbers are fixed per constant (UN_EDIT 0, EDIT 1, SELECT_ALL 2, SELECT_NONE 3), so
         * under the above-0 rule SELECT_ALL and SELECT_NONE also count as editing.
         */
        UN_EDIT(0), EDIT(1), SELECT_ALL(2), SELECT_NONE(3);

        private final int state;

        EditState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    void setEditState(IMoreMotionPanelModel.EditState state);

    /**
     * Start and end times are int here, while a message's time is a long.
     */
    void loadMessages(int startTime, int endTime, String[] msgCodes);

    void onDestroy();

    void reloadMessages(int startTime, int endTime, String[] msgCodes);

    void toggleSelect(CameraMessageBean messageBean);

    void deleteSelected();

    void loadDayCodes(int year, int month);

    Map<String, List<String>> getDayMessageCodes();

    void refreshDevice(String deviceId);

    List<CameraMessageClassifyBean> getClassifyList();

    void openMessage(CameraMessageBean messageBean);

    int getSelectedCount();

    void selectAll();

    List<CameraMessageBean> getMessageList();

    void selectNone();

    IMoreMotionPanelModel.EditState getEditState();

    boolean isInitCamera();
}
