/*
 * Keeps a device's motion-message state: a paged message list, the messages selected for deletion,
 * day lists per month, and classification tags. It loads and changes that state through
 * CameraMessageBusiness. Results go back only as codes on mHandler: 2081 when the list is loaded,
 * 2083 when the selection changes, 2085 for a delete, 8000 and 8001 for day codes, 8100 and 8101
 * for tags. Where arg1 is set, 0 means success and 1 means failure. Callers read the lists through
 * the getters after the code arrives. loadMessages appends a page, so reloadMessages clears the
 * state first.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.tuya.smart.ipc.messagecenter.model.IMoreMotionPanelModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
* Handles business logic for more motion panel
*
**/
public class MoreMotionPanelModel extends CameraPanelBaseModel implements IMoreMotionPanelModel {

    /**
     * Holds the latest list query so onDestroy can dispose it; each loadMessages call replaces it.
     */
    private Disposable subscription;
    // message offset loaded
    private int offset = 0;
    private CameraMessageBusiness messageBusiness = new CameraMessageBusiness();

    // days with messages, keyed by yyyyMM
    protected Map<String, List<String>> dayMessageCodes = new HashMap<>();
    // message list
    protected List<CameraMessageBean> messageList = new ArrayList<>();
    // select list
    private List<CameraMessageBean> selectedList = new ArrayList<>();

    private List<CameraMessageClassifyBean> classifyList = new ArrayList<>();

    private IMoreMotionPanelModel.EditState listener;

    public MoreMotionPanelModel(Context context, String devId, SafeHandler mHandler) {
        super(context, devId, mHandler);
    }

    @Override
    public void loadMessages(int startTime, int endTime, String[] msgCodes) {
        if (null == messageBusiness) {
            return;
        }

        // The page size is 30 and offset counts the messages already loaded. For example, after
        // two full pages the next request asks from offset 60.
        JSONObject param = new JSONObject();
        param.put("msgSrcId", getDevId());
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("msgType", 4);
        param.put("limit", 30);
        param.put("keepOrig", true);
        param.put("offset", offset);
        // When msgCodes is null the key is left out, so the query is not filtered by
        // classification.
        if (msgCodes != null) {
            param.put("msgCodes", msgCodes);
        }
        L.d("MoreMotionPanelModel", "getCameraMessageList offset " + offset);
        // Only subscribeOn is set, so accept runs on an io thread; results reach the UI solely
        // through mHandler. A failed query is reported as failure (arg1 1).
        subscription = messageBusiness.queryMessages(param.toJSONString()).subscribeOn(Schedulers.io()).subscribe(new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject o) throws Exception {
                L.d("MoreMotionPanelModel", "getCameraMessageList o" + o);
                List<CameraMessageBean> datas = null;
                try {
                    datas = JSONArray.parseArray(o.getString("datas"), CameraMessageBean.class);
                } catch (Exception e) {
                    // an unparsable payload is reported as a failure below
                }
                // New rows are added to the end and offset grows by the number returned: a first
                // page of 30 moves it from 0 to 30. An empty page still reports success and leaves
                // offset unchanged.
                if (datas != null) {
                    messageList.addAll(datas);
                    offset += datas.size();
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2081, 0));
                } else {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2081, 1));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                L.d("MoreMotionPanelModel", "getCameraMessageList error " + throwable);
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2081, 1));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != subscription) {
            subscription.dispose();
        }
    }

    @Override
    public void reloadMessages(int startTime, int endTime, String[] msgCodes) {
        // Clears the list and resets the offset before loading, so a new day or filter does not
        // append to the old results.
        messageList.clear();
        offset = 0;
        loadMessages(startTime, endTime, msgCodes);
    }

    @Override
    public void toggleSelect(CameraMessageBean messageBean) {
        // contains and remove compare through CameraMessageBean.equals. The delete flag mirrors
        // selection so the list can draw its checked state.
        if (selectedList.contains(messageBean)) {
            messageBean.setDelete(false);
            selectedList.remove(messageBean);
        } else {
            messageBean.setDelete(true);
            selectedList.add(messageBean);
        }

        // Code 2083 has the presenter redraw the list and the selected count.
        mHandler.sendEmptyMessage(2083);
    }

    @Override
    public void deleteSelected() {
        // Joins the selected ids with commas: ids 5, 9 and 12 give "5,9,12", and an empty
        // selection gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            sb.append(selectedList.get(i).getId());
            if (i != selectedList.size() - 1) {
                sb.append(",");
            }
        }
        messageBusiness.removeMessages(sb.toString(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2085, 1));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Only on success are the deleted beans dropped from the list and the selection
                // cleared; a failure leaves both as they were.
                messageList.removeAll(selectedList);
                selectedList.clear();
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2085, 0));
            }
        });
    }

    @Override
    public void loadDayCodes(int year, int month) {
        String date;

        // The cache key is the year followed by a two-digit month: month 3 is padded to "03",
        // while month 11 stays "11".
        if (month < 10) {
            date = String.valueOf(year) + "0" + month;
        } else {
            date = String.valueOf(year) + String.valueOf(month);
        }

        // A cached month answers 8000 at once with no request, even when its cached list is empty.
        if (dayMessageCodes.containsKey(date)) {
            mHandler.sendEmptyMessage(8000);
        } else {
            JSONObject requestBody = new JSONObject();
            requestBody.put("msgSrcId", deviceBean.getDevId());
            requestBody.put("timeZone", TimeZoneUtils.formatTimeZoneId(TimeZone.getDefault().getID()));
            // The request sends the month unpadded after a dash, so month 3 goes as "-3", unlike
            // the padded cache key. key is captured so the callback stores the result under the
            // padded form.
            requestBody.put("month", year + "-" + month);
            final String key = date;
            messageBusiness.queryMessageDays(requestBody.toJSONString(), new Business.ResultListener<JSONArray>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, JSONArray o, String s) {
                    mHandler.sendEmptyMessage(8001);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, JSONArray o, String s) {
                    // Only a success is cached, so after a failure the next call for that month
                    // asks again.
                    List<String> dayCodes = JSONArray.parseArray(o.toJSONString(), String.class);
                    dayMessageCodes.put(key, dayCodes);
                    mHandler.sendEmptyMessage(8000);
                }
            });
        }
    }

    @Override
    public Map<String, List<String>> getDayMessageCodes() {
        return dayMessageCodes;
    }

    @Override
    public void refreshDevice(String deviceId) {
        if (null != messageBusiness) {
            messageBusiness.queryClassifyTags(deviceId, new Business.ResultListener<ArrayList<CameraMessageClassifyBean>>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ArrayList<CameraMessageClassifyBean> o, String s) {
                    mHandler.sendEmptyMessage(8101);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ArrayList<CameraMessageClassifyBean> messageClassifyBeans, String s) {
                    // update classifies
                    if (null != messageClassifyBeans && messageClassifyBeans.size() > 0)
                        messageClassifyBeans.get(0).setSelected(true);


                    if (null != messageClassifyBeans) {
                        classifyList.clear();
                        classifyList.addAll(messageClassifyBeans);
                        mHandler.sendEmptyMessage(8100);
                    }
                }
            });
        }
    }

    @Override
    public List<CameraMessageClassifyBean> getClassifyList() {
        return classifyList;
    }


    @Override
    public void openMessage(CameraMessageBean messageBean) {
        // Does nothing until the base model has a cameraP2P. The message time is narrowed to int
        // before playback opens.
        if (null == cameraP2P) {
            return;
        }
        ApSwitchHelper.openMessagePlayback(mContext, getDevId(), (int) messageBean.getTime(), true);

    }

    @Override
    public int getSelectedCount() {
        return selectedList.size();
    }

    @Override
    public void selectAll() {
        selectedList.clear();
        selectedList.addAll(messageList);
        for (CameraMessageBean messageBean : messageList) {
            messageBean.setDelete(true);
        }
    }

    @Override
    public List<CameraMessageBean> getMessageList() {
        return messageList;
    }

    @Override
    public void selectNone() {
        selectedList.clear();
        for (CameraMessageBean messageBean : messageList) {
            messageBean.setDelete(false);
        }
    }

    @Override
    public void setEditState(IMoreMotionPanelModel.EditState state) {
        listener = state;
    }

    @Override
    public IMoreMotionPanelModel.EditState getEditState() {
        return listener;
    }
}
