/*
 * Wraps two notice endpoints of the Tuya network layer: one fetches new notices into a
 * NoticeMsgBean for the caller's listener, the other confirms a notice by id without any listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.login_privacy.bean.NoticeMsgBean;

public class NoticeBusiness extends Business {
    public void requestNotices(ResultListener<NoticeMsgBean> listener, String noticeTimeFlag) {
        ApiParams apiParams = new ApiParams("tuya.m.notice.new.get", "1.0");
        apiParams.putPostData("time", noticeTimeFlag);
        asyncRequest(apiParams, NoticeMsgBean.class, listener);
    }

    public void confirmNotice(long noticeId) {
        ApiParams apiParams = new ApiParams("tuya.m.notice.user.confirm", "1.0");
        apiParams.putPostData("noticeId", noticeId);
        asyncRequest(apiParams);
    }
}
