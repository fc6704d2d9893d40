/*
 * Builds the feedback API requests and sends them asynchronously through the Business base class.
 * Each method names an API and version in ApiParams, marks the request as needing a session and
 * adds its fields as post data. It then hands the listener to the async call together with the
 * class the reply is parsed into. The message list, add and submit calls also mark location as
 * required, while the type list, talk list and unread calls do not.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.feedback.base.bean.FeedBackJsonInput;
import com.tuya.smart.feedback.base.bean.FeedbackMsgBean;
import com.tuya.smart.feedback.base.bean.FeedbackMsgListBean;
import com.tuya.smart.feedback.base.bean.FeedbackTalkBean;
import com.tuya.smart.feedback.base.bean.FeedbackTypeServerBean;

import java.util.ArrayList;

public class FeedbackBusiness2 extends Business {

    public FeedbackBusiness2() {
    }

    /**
     * @see FeedbackMsgListBean
     */
    public void getMsgList(int ctime, final int limit, String hdId, int hdType, ResultListener<FeedbackMsgListBean> result) {
        ApiParams apiParams = new ApiParams("s.m.feedback.dialog.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        // ctime, limit, hdId and hdType are passed through unchanged; nothing is checked or
        // adjusted before sending.
        apiParams.putPostData("ctime", ctime);
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("hdId", hdId);
        apiParams.putPostData("hdType", hdType);
        asyncRequest(apiParams, FeedbackMsgListBean.class, result);
    }

    /**
     * @see FeedbackMsgBean
     */
    public void addMsg(String content, String contact, String hdId, int hdType, ResultListener<FeedbackMsgBean> result) {
        ApiParams apiParams = new ApiParams("s.m.feedback.dialog.add", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        apiParams.putPostData("hdId", hdId);
        apiParams.putPostData("hdType", hdType);
        apiParams.putPostData("content", content);
        apiParams.putPostData("contact", contact);
        asyncRequest(apiParams, FeedbackMsgBean.class, result);
    }

    /**
     * Unlike addMsg, all fields go inside one FeedBackJsonInput under the "jsonInput" key, and
     * routeId and routeType land in its hdId and hdType fields. The reply is read as a plain
     * String.
     */
    public void submitFeedback(String content, String contactName, String routeId, int routeType, String uuid, String region, ResultListener<String> result) {
        ApiParams apiParams = new ApiParams("tuya.council.feedback.add", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        FeedBackJsonInput input = new FeedBackJsonInput();
        input.setContact(contactName);
        input.setContent(content);
        input.setHdId(routeId);
        input.setHdType(routeType);
        input.setUuid(uuid);
        input.setRegion(region);
        apiParams.putPostData("jsonInput", input);
        asyncRequest(apiParams, String.class, result);
    }

    /**
     * @see FeedbackTypeServerBean
     */
    public void getTypeList(ResultListener<ArrayList<FeedbackTypeServerBean>> result) {
        ApiParams apiParams = new ApiParams("s.m.feedback.typelist", "1.0");
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the reply as a list of FeedbackTypeServerBean rather than a single
        // object.
        asyncArrayList(apiParams, FeedbackTypeServerBean.class, result);
    }

    /**
     * @see FeedbackTalkBean
     */
    public void getTalkList(ResultListener<ArrayList<FeedbackTalkBean>> result) {
        ApiParams apiParams = new ApiParams("s.m.feedback.talklist", "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, FeedbackTalkBean.class, result);
    }

    /**
     * Despite the count in the API name, the reply is read as a Boolean through
     * asyncRequestBoolean.
     */
    public void getUnreadCount(ResultListener<Boolean> result) {
        ApiParams apiParams = new ApiParams("tuya.council.feedback.unread.count", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequestBoolean(apiParams, result);
    }
}
