/*
 * Fetches the newest notice and, when one comes back, hands it to NoticeRouter, which opens the
 * notice screen; failures are ignored.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.login_privacy.bean.NoticeMsgBean;
import com.tuya.smart.login_privacy.presenter.IRouterPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NoticePresenter {

    private NoticeBusiness noticeBusiness;
    private IRouterPresenter router;

    public NoticePresenter(Activity activity) {
        noticeBusiness = new NoticeBusiness();
        router = new NoticeRouter(activity);
    }

    public void loadNotices() {
        String noticeTimeFlag;
        // Current local time, dot-separated from year down to seconds, sent as the time filter; a
        // new formatter is made on each call, so no SimpleDateFormat instance is shared.
        noticeTimeFlag = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());

        noticeBusiness.requestNotices(new Business.ResultListener<NoticeMsgBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, NoticeMsgBean bizResult, String apiName) {
                handleFailure(bizResponse, bizResult, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, NoticeMsgBean bizResult, String apiName) {
                handleSuccess(bizResponse, bizResult, apiName);
            }

            public void handleSuccess(BusinessResponse bizResponse, NoticeMsgBean bizResult, String apiName) {
                // A null result counts as no notice and opens nothing.
                if (bizResult != null) {
                    router.route(bizResult);
                }
            }

            // Left empty, so a failed request shows nothing to the user.
            public void handleFailure(BusinessResponse bizResponse, NoticeMsgBean bizResult, String apiName) {

            }

        }, noticeTimeFlag);
    }
}
