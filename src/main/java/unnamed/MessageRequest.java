/*
 * Wraps four asynchronous message API calls that need a session. One checks for new messages and
 * parses the reply into MessageHasNew. The others remove messages, mark a batch as read and mark
 * all as read, and their replies reach the listener as Boolean. Each call builds ApiParams from an
 * API name and version, posts the message type where needed, and leaves the request itself to the
 * Business base class.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.message.base.bean.MessageHasNew;

public class MessageRequest extends Business {

    public void checkNewMessages(Business.ResultListener<MessageHasNew> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.msg.new", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, MessageHasNew.class, resultListener);
    }

    public void removeMessages(
            int msgType,
            String ids,
            String msgSrcIds,
            Business.ResultListener<Boolean> resultListener) {
        // Removal uses version 2.0 of its API, while the other three calls use 1.0.
        ApiParams apiParams = new ApiParams("tuya.m.msg.remove", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("msgType", msgType);
        // ids and msgSrcIds are posted only when they are non-null and non-empty, so either may be
        // left out, while msgType is always sent.
        if (ids != null && !ids.isEmpty()) {
            apiParams.putPostData("ids", ids);
        }
        if (msgSrcIds != null && !msgSrcIds.isEmpty()) {
            apiParams.putPostData("msgSrcIds", msgSrcIds);
        }
        asyncRequestBoolean(apiParams, resultListener);
    }

    public void markReadByIds(
            int msgType,
            String ids,
            Business.ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.msg.read.batch", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("msgType", msgType);
        if (ids != null && !ids.isEmpty()) {
            apiParams.putPostData("ids", ids);
        }
        asyncRequestBoolean(apiParams, resultListener);
    }

    public void markAllRead(int msgType, Business.ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.msg.read.all", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("msgType", msgType);
        asyncRequestBoolean(apiParams, resultListener);
    }
}
