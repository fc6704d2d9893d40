package com.tuya.smart.message.base.lifecycle.repository;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.message.base.bean.GroupBean;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.bean.result.Result;

import java.util.List;

/**
 * Message centre data: lists by category or by source, removal, read marks, and the home a
 * device or scene belongs to.
 */
public interface MessageRepository {
    /** List of a category (1 alarm, 2 family, 3 notification). */
    void getMessageList(int type, int pageNum, int pageSize, Result<List<MessageStatusBean>> result);

    /** List of one message source (a device). */
    void getMessageListBySrcId(int type, String srcId, int pageNum, int pageSize, Result<List<MessageStatusBean>> result);

    /** Removes messages by ids or by source ids. */
    void removeMessages(int type, String idsStr, String srcIdsStr, Result<Boolean> result);

    /** Home of a scene rule. */
    void getRuleFamily(String ruleID, Business.ResultListener<GroupBean> livedata);

    /** Home of a device. */
    void getFamilyByDevice(String devId, Business.ResultListener<GroupBean> livedata);

    /** Cancels the requests. */
    void cancelAll();

    /** Marks the messages read. */
    void markReadByIds(int type, String ids, Result<Boolean> result);

    /** Marks a whole category read. */
    void markAllRead(int type, Result<Boolean> result);
}
