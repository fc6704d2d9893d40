/*
 * Wraps the device-share server calls and reports each outcome to the handler as a message code.
 * 41 is a single add, 53 a batched or group add, and 49 a removal. 50 and 51 carry user lists, -30
 * is a general error, and -31 is the different-country error with an "account&id" payload.
 * addShareInBatches splits device ids into batches of 23 with the remark appended, and sends them
 * one at a time. Each success sends the next, tracked in the batches field. A newer batched call
 * replaces that field, which ends any older chain.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.ShareIdBean;
import com.tuya.smart.sharedevice.model.ISharedModel;

import java.util.ArrayList;
import java.util.List;

public class ShareModel extends BaseModel implements ISharedModel {
    /**
     * Holds the pending batches of one addShareInBatches call; a batch is removed only after its
     * request succeeds; it is kept on error and replaced by a fresh list when a new call starts.
     */
    private List<List<String>> batches = new ArrayList<>();
    private String remark;

    public ShareModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
    }

    public void removeShare(final String id) {
        // An empty id returns without posting any message. A non-numeric id makes Long.parseLong
        // throw NumberFormatException.
        if (id.isEmpty()) {
            return;
        }

        TuyaHomeSdk.getDeviceShareInstance().removeUserShare(Long.parseLong(id), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(-30, code, error);
            }

            @Override
            public void onSuccess() {
                postResult(49);
            }
        });
    }

    public void loadShareUsers() {
        long gid = FamilyIdHolder.getInstance().getFamilyId();
        TuyaHomeSdk.getDeviceShareInstance().queryUserShareList(gid, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> list) {
                resultSuccess(50, list);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(-30, errorCode, errorMsg);
            }
        });
    }

    public void loadReceivedUsers() {
        TuyaHomeSdk.getDeviceShareInstance().queryShareReceivedUserList(new ITuyaResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> list) {
                resultSuccess(51, list);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(-30, errorCode, errorMsg);
            }
        });
    }

    public void addShare(final long gid, final String countryCode, final String userAccount, final List<String> devIds, boolean needInviteEmail) {
        ShareIdBean share = new ShareIdBean();
        share.setDevIds(devIds);
        TuyaHomeSdk.getDeviceShareInstance().addShare(gid, countryCode, userAccount, share, needInviteEmail, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean bean) {
                resultSuccess(41, bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if ("USER_DIFFIENT_COUNTRY_URL".equals(errorCode)) {
                    Message msg = mHandler.obtainMessage(-31);
                    Result result = new Result(errorCode, errorMsg);
                    // The payload pairs the account with the first device id, so devIds must be
                    // non-empty here.
                    result.obj = userAccount + "&" + devIds.get(0);
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } else {
                    resultError(-30, errorCode, errorMsg);
                }
            }
        });
    }

    public void addShareInBatches(long gid, String countryCode, String userAccount, List<String> devIds, String remark) {
        this.remark = remark;
        // A new list per call means an older chain's captured reference no longer matches, and
        // that chain stops at its next success.
        batches = new ArrayList<>();
        // With no devices, only a non-empty remark is sent, as a one-item list. With no remark,
        // nothing is sent and no message is posted.
        if (devIds == null || devIds.isEmpty()) {
            if (!TextUtils.isEmpty(this.remark)) {
                List<String> singleList = new ArrayList<>();
                singleList.add(this.remark);
                addShareWithHomeId(gid, countryCode, userAccount, singleList);
            }
            // no devices: only the remark entry is shared
            return;
        }
        // batches of at most 23 devices, the remark is appended to each batch
        List<List<String>> listList = partition(devIds, 23);
        if (listList.isEmpty()) {
            return;
        }

        // Each subList view is copied, because appending the remark to the view would insert it
        // into the caller's devIds. For example, 50 ids give batches of 23, 23 and 4, which become
        // 24, 24 and 5 entries with a remark.
        for (int i = 0; i < listList.size(); i++) {
            List<String> batchList = listList.get(i);
            List<String> newList = new ArrayList<>();
            for (String devId : batchList) {
                newList.add(devId);
            }
            if (!TextUtils.isEmpty(this.remark)) {
                newList.add(this.remark);
            }
            batches.add(newList);
        }
        // Only the first batch is sent here. Later batches start from the success callback.
        addShareWithHomeId(gid, countryCode, userAccount, batches.get(0));
    }

    private void addShareWithHomeId(final long gid, final String countryCode, final String userAccount, final List<String> devIds) {
        // This captures which batch list this request belongs to, so the callback can tell whether
        // a newer call has since replaced it.
        final List<List<String>> pending = batches;
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(gid, countryCode, userAccount, devIds, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean bean) {
                // a newer call has replaced the pending batches, so this chain ends here
                if (pending != batches) {
                    return;
                }
                // Removal is by List.equals, so the first batch with equal contents goes. In the
                // remark-only path, batches is empty, nothing is removed, and 53 is posted at
                // once.
                if (batches.contains(devIds)) {
                    batches.remove(devIds);
                }
                // the remaining batches are sent one after another
                if (!batches.isEmpty()) {
                    addShareWithHomeId(gid, countryCode, userAccount, batches.get(0));
                } else {
                    resultSuccess(53, bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // An error ends the chain, and the unsent batches stay in the field until the next
                // call replaces them.
                if ("USER_DIFFIENT_COUNTRY_URL".equals(errorCode)) {
                    Message msg = mHandler.obtainMessage(-31);
                    Result result = new Result(errorCode, errorMsg);
                    result.obj = userAccount + "&" + devIds.get(0);
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } else {
                    resultError(-30, errorCode, errorMsg);
                }
            }
        });
    }

    public void addShareByGroup(final long gid, final String countryCode, final String userAccount, final long groupId) {
        ShareBusiness2 business = new ShareBusiness2();
        business.addGroupShare(gid, countryCode, userAccount, groupId, new Business.ResultListener<DevShareUserBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DevShareUserBean devShareUserBean, String apiName) {
                if ("USER_DIFFIENT_COUNTRY_URL".equals(bizResponse.getErrorCode())) {
                    Message msg = mHandler.obtainMessage(-31);
                    Result result = new Result(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    // Here the second part is the group id, so the presenter's help-center request
                    // gets the group id as hdId.
                    result.obj = userAccount + "&" + groupId;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } else {
                    resultError(-30, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DevShareUserBean devShareUserBean, String apiName) {
                resultSuccess(53, devShareUserBean);
            }
        });
    }

    /**
     * The message carries only the code, with no obj. With no handler, the result is dropped.
     */
    protected void postResult(int event) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(event);
            mHandler.sendMessage(message);
        }
    }

    public void removeReceivedShare(final String uid) {
        // Same rules as removeShare: an empty id posts nothing, and a non-numeric one throws.
        if (uid.isEmpty()) {
            return;
        }

        TuyaHomeSdk.getDeviceShareInstance().removeReceivedUserShare(Long.parseLong(uid), new IResultCallback() {
            @Override
            public void onSuccess() {
                postResult(49);
            }

            @Override
            public void onError(String code, String error) {
                resultError(-30, code, error);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * This does ceiling division. Size 50 with batchSize 23 leaves remainder 4, so it makes 3
     * batches: [0,23), [23,46) and [46,50). An empty list gives no batches, and a batchSize of 0
     * throws ArithmeticException. The batches are subList views backed by the input list.
     */
    public static <T> List<List<T>> partition(final List<T> list, int batchSize) {
        final int batchNum;
        if (list.size() % batchSize > 0) {
            batchNum = list.size() / batchSize + 1;
        } else {
            batchNum = list.size() / batchSize;
        }
        List<List<T>> partition = new ArrayList<>();
        for (int i = 0; i < batchNum; i++) {
            partition.add(
                    i == batchNum - 1 ?
                            list.subList(i * batchSize, list.size()) :
                            list.subList(i * batchSize, (i + 1) * batchSize)
            );
        }
        return partition;
    }
}
