/*
 * Keeps a local copy of the devices that sync with a given device, fetched through
 * LinkageBusiness, and reports each outcome to the handler given to the constructor through the
 * BaseModel result helpers. loadDevList must fill the list before deleteDevLink is called, because
 * deletion reads the entry by its position in that cached list. getDevCount reports the cached
 * list's current size. onDestroy cancels the business object's pending requests.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.DevLinkBean;

import java.util.ArrayList;
import java.util.List;

public class LinkDevListModel extends BaseModel {
    /**
     * Message codes posted to the handler; each load and delete outcome has its own code so the
     * receiver can tell them apart.
     */
    private final int MSG_GET_DEV_LIST_SUCCESS = 2;
    private final int MSG_GET_DEV_LIST_FAIL = 1;
    private final int MSG_DELETE_DEV_SUCCESS = 4;
    private final int MSG_DELETE_DEV_FAIL = 3;

    private LinkageBusiness business = new LinkageBusiness();
    private List<DevLinkBean> devLinks = new ArrayList<>();

    public LinkDevListModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void loadDevList(String devId) {
        business.queryDevSync(devId, new Business.ResultListener<ArrayList<DevLinkBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<DevLinkBean> result, String errorMsg) {
                resultError(MSG_GET_DEV_LIST_FAIL, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DevLinkBean> result, String errorMsg) {
                // A null success result leaves the cached list unchanged and posts no message.
                if (result != null) {
                    devLinks.clear();
                    devLinks.addAll(result);
                    resultSuccess(MSG_GET_DEV_LIST_SUCCESS, result);
                }
            }
        });
    }

    public void deleteDevLink(final int position, String devId) {
        DevLinkBean linkBean = devLinks.get(position);
        if (linkBean != null) {
            // Deleting the entry whose id equals devId removes the whole sync relationship, so on
            // success the cache is emptied instead of dropping one row.
            final boolean clearAll = devId.equals(linkBean.getDevId());

            business.deleteDevSync(linkBean.getDevId(), new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse response, Boolean result, String errorMsg) {
                    resultError(MSG_DELETE_DEV_FAIL, response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, Boolean result, String errorMsg) {
                    if (clearAll) {
                        devLinks.clear();
                    } else {
                        devLinks.remove(position);
                    }

                    // Posts the cached list itself after the change, so the receiver sees the same
                    // list object this model keeps.
                    resultSuccess(MSG_DELETE_DEV_SUCCESS, devLinks);
                }
            });
        }
    }

    public int getDevCount() {
        return devLinks.size();
    }

    @Override
    public void onDestroy() {
        business.cancelAll();
    }
}
