/*
 * Wraps the timer endpoints of the network Business layer: adding, updating and listing timers for
 * a target, and switching timer status in batch or by category. Each method builds ApiParams with
 * an API name at version 1.0. It posts the target id as bizId and the enum's type as bizType. It
 * then sends an asynchronous request whose response is parsed into a Boolean or a
 * CommonTimerInnerBean for the listener. Every method except batchUpdateTimerStatus marks its
 * request as needing a session.
 */
package com.tuya.sdk.device;

import com.tuya.sdk.timer.bean.CommonTimerInnerBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;

import java.util.List;

public class TimerDpsApi extends Business {
    public static final String API_DPS_ADD = "tuya.m.clock.dps.add";
    public static final String API_DPS_UPDATE = "tuya.m.clock.dps.update";
    public static final String API_DPS_LIST = "tuya.m.clock.dps.list";
    public static final String API_BATCH_STATUS_UPDATE = "tuya.m.clock.batch.status.update";
    public static final String API_CATEGORY_STATUS_UPDATE = "tuya.m.clock.category.status.update";

    public void addTimerDps(String category, String id,
                            TimerDeviceTypeEnum bizType,
                            String timerTime, int loops,
                            String actions, boolean isAppPush, String aliasName, ResultListener<Boolean> listener) {
        // A new timer is scoped by category and carries no timer id.
        ApiParams apiParams = new ApiParams(API_DPS_ADD, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizId", id);
        apiParams.putPostData("bizType", bizType.type);
        apiParams.putPostData("loops", timerTime);
        apiParams.putPostData("category", category);
        apiParams.putPostData("status", loops);
        apiParams.putPostData("actions", actions);
        apiParams.putPostData("isAppPush", isAppPush);
        apiParams.putPostData("aliasName", aliasName);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void updateTimerDps(long timerId, String id,
                               TimerDeviceTypeEnum bizType,
                               String timerTime, int loops,
                               String actions, boolean isAppPush, String aliasName,
                               ResultListener<Boolean> listener) {
        // An update identifies the timer by its numeric id under "id" and, unlike addTimerDps,
        // posts no category.
        ApiParams apiParams = new ApiParams(API_DPS_UPDATE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizId", id);
        apiParams.putPostData("bizType", bizType.type);
        apiParams.putPostData("id", timerId);
        apiParams.putPostData("loops", timerTime);
        apiParams.putPostData("status", loops);
        apiParams.putPostData("actions", actions);
        apiParams.putPostData("isAppPush", isAppPush);
        apiParams.putPostData("aliasName", aliasName);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    public void listTimerDps(String category, String id, TimerDeviceTypeEnum bizType, ResultListener<CommonTimerInnerBean> listener) {
        // The listing is scoped by bizId, bizType and category, and the whole response body is
        // parsed into one CommonTimerInnerBean.
        ApiParams apiParams = new ApiParams(API_DPS_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizId", id);
        apiParams.putPostData("bizType", bizType.type);
        apiParams.putPostData("category", category);
        asyncRequest(apiParams, CommonTimerInnerBean.class, listener);
    }

    /**
     * 批量修改定时状态
     */
    public void batchUpdateTimerStatus(String id,
                                       TimerDeviceTypeEnum bizType,
                                       List<String> idList,
                                       TimerUpdateEnum timerUpdateEnum,
                                       ResultListener<Boolean> listener) {
        // This request does not call setSessionRequire, and the ids are sent as one comma-joined
        // string rather than a list.
        ApiParams apiParams = new ApiParams(API_BATCH_STATUS_UPDATE, "1.0");
        apiParams.putPostData("bizId", id);
        apiParams.putPostData("bizType", bizType.type);
        apiParams.putPostData("ids", joinIds(idList));
        // The status value posted is the enum's updateType field.
        apiParams.putPostData("status", timerUpdateEnum.updateType);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Joins ids with commas and no spaces, e.g. ["12", "34", "56"] gives "12,34,56", and a null or
     * empty list gives "". A null element is appended as the text "null".
     */
    private String joinIds(List<String> idList) {
        if (idList == null || idList.size() == 0)
            return "";

        StringBuilder des = new StringBuilder();
        for (int i = 0; i < idList.size(); i++) {
            // The separator is skipped after the last index, so a single id such as ["7"] gives
            // "7" with no trailing comma.
            String idTmp = idList.get(i);
            des.append(idTmp);
            if (i != idList.size() - 1) {
                des.append(",");
            }
        }
        return des.toString();
    }


    public void updateCategoryStatus(String category, String targetId, TimerDeviceTypeEnum bizType,
                                     TimerUpdateEnum status,
                                     ResultListener<Boolean> listener) {
        // Targets a category of timers for one bizId, instead of the explicit id list used by
        // batchUpdateTimerStatus, and does require a session.
        ApiParams apiParams = new ApiParams(API_CATEGORY_STATUS_UPDATE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizId", targetId);
        // The type field of the enum is posted here, as in the other calls.
        apiParams.putPostData("bizType", bizType.type);
        apiParams.putPostData("category", category);
        apiParams.putPostData("status", status.updateType);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
