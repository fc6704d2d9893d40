/*
 * Model behind the add-feedback screen. addMsg posts a message into a feedback dialog and
 * submitFeedback sends a feedback entry, both through FeedbackBusiness2. Success is reported
 * either with ADD_SUCCESS and the message bean, or with SUBMIT_SUCCESS and the server's string.
 * Either failure uses ADD_ERROR with the server's error code and message, and onDestroy hands
 * teardown to the business object.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.feedback.base.bean.FeedbackMsgBean;
import com.tuya.smart.feedback.base.model.IAddFeedbackModel;

public class FeedbackAddModel extends BaseModel implements IAddFeedbackModel {

    /**
     * Result codes for resultSuccess and resultError. Both calls report failure with ADD_ERROR, so
     * the receiver cannot tell the two failures apart by code.
     */
    public static final int ADD_SUCCESS = 2;
    public static final int ADD_ERROR = 1;
    public static final int SUBMIT_SUCCESS = 3;

    private FeedbackBusiness2 business = new FeedbackBusiness2();

    public FeedbackAddModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }

    @Override
    public void addMsg(final String content, String contactName, String hdId, int hdType) {
        business.addMsg(content, contactName, hdId, hdType, new Business.ResultListener<FeedbackMsgBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, FeedbackMsgBean result, String errorMs) {
                resultError(ADD_ERROR, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, FeedbackMsgBean result, String errorMs) {
                // The bean's content is overwritten with the text passed to addMsg, so the
                // receiver gets a bean holding exactly what was sent.
                result.setContent(content);

                resultSuccess(ADD_SUCCESS, result);
            }

        });
    }

    @Override
    public void submitFeedback(final String content, String contactName, String hdId, int hdType, String uuid, String region) {
        business.submitFeedback(content, contactName, hdId, hdType, uuid, region, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String errorMs) {
                resultError(ADD_ERROR, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String errorMs) {
                resultSuccess(SUBMIT_SUCCESS, result);
            }

        });
    }

}
