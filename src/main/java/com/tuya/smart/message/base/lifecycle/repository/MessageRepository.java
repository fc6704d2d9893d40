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
    void a(int type, int pageNum, int pageSize, Result<List<MessageStatusBean>> result);

    /** List of one message source (a device). */
    void a(int type, String srcId, int pageNum, int pageSize, Result<List<MessageStatusBean>> result);

    /** Removes messages by ids or by source ids. */
    void a(int type, String idsStr, String srcIdsStr, Result<Boolean> result);

    /** Home of a scene rule. */
    void a(String ruleID, Business.ResultListener<GroupBean> livedata);

    /** Home of a device. */
    void b(String devId, Business.ResultListener<GroupBean> livedata);

    /** Cancels the requests. */
    void a();

    /** Marks the messages read. */
    void a(int type, String ids, Result<Boolean> result);

    /** Marks a whole category read. */
    void a(int type, Result<Boolean> result);
}
