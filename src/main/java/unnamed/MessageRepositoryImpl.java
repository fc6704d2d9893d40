/*
 * Puts message-list queries, message actions and home lookups behind one repository. Lists come
 * from the home SDK's message instance and are turned into MessageStatusBean items with a display
 * type, day and month; delete and mark-read go through MessageRequest, and home lookups through
 * FamilyRequest. Each list and action method posts LOADING first, then SUCCESS with data or a
 * failure with the error code and message, into the caller's Result. The two home lookups hand
 * their listener straight through, and cancelAll cancels both request objects.
 */
package unnamed;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.message.base.bean.GroupBean;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.bean.result.NetworkState;
import com.tuya.smart.message.base.bean.result.Result;
import com.tuya.smart.message.base.lifecycle.repository.MessageRepository;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表请求与消息操作的封装
 */
public class MessageRepositoryImpl implements MessageRepository {

    /**
     * Used for delete, mark-read and mark-all-read.
     */
    private MessageRequest remoteSource;
    /**
     * Used for the home lookups of scenes and devices.
     */
    private FamilyRequest deviceSource;

    public MessageRepositoryImpl() {
        remoteSource = new MessageRequest();
        deviceSource = new FamilyRequest();
    }

    @Override
    public void getMessageList(int type, int pageNum, int pageSize, Result<List<MessageStatusBean>> result) {
        // LOADING is posted before the request so the screen can show progress at once.
        result.networkState.postValue(NetworkState.LOADING);
        // Category 1 maps to report messages, 2 to family, and any other value, including 3, to
        // notify.
        MessageType realType = type == 1 ? MessageType.MSG_REPORT :
                (type == 2 ? MessageType.MSG_FAMILY : MessageType.MSG_NOTIFY);

        // The view model passes 0 or a message id as pageNum, so later pages continue from that
        // message.
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgType(pageNum, pageSize, realType, new ITuyaDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean result1) {
                handleList(result1);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                result.networkState.postValue(NetworkState.falied(errorCode, errorMessage));
            }

            // Data is posted before SUCCESS.
            private void handleList(MessageListBean result1) {
                List<MessageStatusBean> data = toStatusList(type, result1);
                result.data.postValue(data);
                result.networkState.postValue(NetworkState.SUCCESS);
            }
        });
    }

    @Override
    public void getMessageListBySrcId(int type, String srcId, int pageNum, int pageSize, Result<List<MessageStatusBean>> result) {
        result.networkState.postValue(NetworkState.LOADING);

        // Always queries report messages for the given source id.
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgSrcId(pageNum, pageSize, MessageType.MSG_REPORT, srcId, true, new ITuyaDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean result1) {
                handleList(result1);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                result.networkState.postValue(NetworkState.falied(errorCode, errorMessage));
            }

            private void handleList(MessageListBean result1) {
                // Passing 0 makes toStatusList give every item display type 4.
                List<MessageStatusBean> data = toStatusList(0, result1);
                result.data.postValue(data);
                result.networkState.postValue(NetworkState.SUCCESS);
            }
        });
    }

    @Override
    public void removeMessages(int type, String idsStr, String srcIdsStr, Result<Boolean> result) {
        result.networkState.postValue(NetworkState.LOADING);
        remoteSource.removeMessages(type, idsStr, srcIdsStr, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean success, String apiName) {
                // On failure only the network state changes; data keeps its last value.
                result.networkState.postValue(NetworkState.falied(businessResponse.getErrorCode(), businessResponse.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean success, String apiName) {
                // Unlike the list calls, SUCCESS is posted before the data.
                result.networkState.postValue(NetworkState.SUCCESS);
                result.data.postValue(success);
            }
        });
    }

    @Override
    public void getRuleFamily(String ruleID, Business.ResultListener<GroupBean> livedata) {
        // No LiveData is involved: the caller's listener receives the result directly.
        deviceSource.getRuleFamilyName(ruleID, livedata);
    }

    @Override
    public void getFamilyByDevice(String ruleID, Business.ResultListener<GroupBean> livedata) {
        // The view model passes a device id here.
        deviceSource.getFamilyByDevice(ruleID, livedata);
    }


    /**
     * Builds one new item per message, unchecked and not in edit mode, with display type 1 to 5, 2
     * to 2, 3 to 3 and anything else to 4; e.g. a category 1 list yields type 5 items, which
     * openMessageDetail acts on.
     */
    public List<MessageStatusBean> toStatusList(int type, MessageListBean listBean) {

        List<MessageStatusBean> list = new ArrayList<>();
        for (MessageBean messageBean : listBean.getDatas()) {
            MessageStatusBean statusBean = new MessageStatusBean();
            statusBean.setChecked(false);
            statusBean.setEdit(false);

            // 按请求的分类设置展示类型
            if (type == 1) {
                statusBean.setType(5);
            } else if (type == 2) {
                statusBean.setType(2);
            } else if (type == 3) {
                statusBean.setType(3);
            } else {
                statusBean.setType(4);
            }

            statusBean.setData(messageBean);
            // Day and month are pre-formatted from the message time as two-digit strings with the
            // patterns "dd" and "MM".
            statusBean.setDay(TimeFormatUtil.formatTimestamp(statusBean.getData().getTime(), "dd"));
            statusBean.setMonth(TimeFormatUtil.formatTimestamp(statusBean.getData().getTime(), "MM"));

            list.add(statusBean);
        }
        return list;
    }

    @Override
    public void cancelAll() {
        // Cancels requests on both request objects.
        remoteSource.cancelAll();
        deviceSource.cancelAll();
    }


    @Override
    public void markReadByIds(int type, String ids, Result<Boolean> result) {
        // Same posting pattern as removeMessages: LOADING, then SUCCESS and the server's Boolean,
        // or a failure with code and message.
        result.networkState.postValue(NetworkState.LOADING);
        remoteSource.markReadByIds(type, ids, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean success, String apiName) {
                result.networkState.postValue(NetworkState.falied(businessResponse.getErrorCode(), businessResponse.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean success, String apiName) {
                result.networkState.postValue(NetworkState.SUCCESS);
                result.data.postValue(success);
            }
        });
    }

    @Override
    public void markAllRead(int type, Result<Boolean> result) {
        // Marks the whole category read; results follow the same pattern as markReadByIds.
        result.networkState.postValue(NetworkState.LOADING);
        remoteSource.markAllRead(type, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                result.networkState.postValue(NetworkState.falied(businessResponse.getErrorCode(), businessResponse.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                result.networkState.postValue(NetworkState.SUCCESS);
                result.data.postValue(aBoolean);
            }
        });
    }
}
