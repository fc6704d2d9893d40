/*
 * Fetches the feedback type groups from the server through FeedbackBusiness2 and flattens them
 * into one list of rows for a picker. getTypeList starts the async request. On success,
 * convertTypes builds header and sub item rows and the list is passed on with
 * FEEDBACK_TYPE_SUCCESS. On failure, the server's error code and message are passed on with
 * FEEDBACK_TYPE_ERROR. onDestroy cancels any request still pending on the business object.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.feedback.base.bean.FeedbackBean;
import com.tuya.smart.feedback.base.bean.FeedbackTypeServerBean;
import com.tuya.smart.feedback.base.bean.FeedbackTypeViewBean;
import com.tuya.smart.feedback.base.model.IChooseFeedbackTypeModel;

import java.util.ArrayList;

public class ChooseFeedbackTypeModel extends BaseModel
        implements IChooseFeedbackTypeModel {

    /**
     * Result codes passed to resultSuccess and resultError, so the receiver can tell a loaded list
     * from a failed load.
     */
    public static final int FEEDBACK_TYPE_SUCCESS = 2;
    public static final int FEEDBACK_TYPE_ERROR = 1;
    private FeedbackBusiness2 business = new FeedbackBusiness2();

    public ChooseFeedbackTypeModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        business.cancelAll();
    }

    @Override
    public void getTypeList() {
        business.getTypeList(new Business.ResultListener<ArrayList<FeedbackTypeServerBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FeedbackTypeServerBean> result, String errorMs) {
                // The error code and message come from the response object; the errorMs argument
                // is not used.
                resultError(FEEDBACK_TYPE_ERROR, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse,
                    ArrayList<FeedbackTypeServerBean> typeBeanList, String errorMs) {
                ArrayList<FeedbackTypeViewBean> typeList = convertTypes(typeBeanList);
                resultSuccess(FEEDBACK_TYPE_SUCCESS, typeList);
            }
        });
    }

    /**
     * Each group with a non-null list yields one header row (type 0) followed by one row per item
     * (type 1). A group whose list is null is dropped, header included, and an empty list yields a
     * lone header. Example: groups A [a1, a2], B null, C [c1] become header A, a1 place 1, a2
     * place 2, header C, c1 place 2.
     */
    private ArrayList<FeedbackTypeViewBean> convertTypes(ArrayList<FeedbackTypeServerBean> typeBeanList) {
        ArrayList<FeedbackTypeViewBean> typeList = new ArrayList<>();
        int size = typeBeanList.size();

        FeedbackTypeServerBean typeBean;
        FeedbackTypeViewBean bean;
        for (int i = 0; i < size; i++) {
            typeBean = typeBeanList.get(i);
            bean = new FeedbackTypeViewBean();
            ArrayList<FeedbackBean> feedbackList = typeBean.getList();
            if (feedbackList != null) {
                int listSize = feedbackList.size();
                bean.setType(0);
                bean.setTitle(typeBean.getType());
                typeList.add(bean);

                for (int j = 0; j < listSize; j++) {
                    FeedbackBean feedbackBean = feedbackList.get(j);
                    FeedbackTypeViewBean subItem = new FeedbackTypeViewBean();
                    subItem.setType(1);
                    // place 2 marks the last item of a group, 1 any other
                    subItem.setPlace(j == listSize - 1 ? 2
                            : 1);
                    subItem.setTitle(feedbackBean.getTitle());
                    subItem.setHdType(feedbackBean.getHdType());
                    subItem.setHdId(feedbackBean.getHdId());
                    typeList.add(subItem);

                    // content description used by automated UI tests
                    if (i == 1 && j == 0) {
                        String autoTestMarker = mContext.getString(ResIds.string.auto_test_feedbacktype_other);
                        subItem.setContentDescription(autoTestMarker);
                    }
                }
            }
        }

        return typeList;
    }
}
