/*
 * Loads and saves a device's data-point sync info. loadDpNames always continues into loadLinkInfo,
 * whether the name lookup fails or succeeds, so callers get the link info either way. A successful
 * lookup first posts a dpId-to-name map under code 5. updateLink posts code 3 on failure and a
 * bare message 4 on success.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.DeviceDpInfoBean;
import com.tuya.smart.control.bean.LinkInfoBean;

import java.util.ArrayList;
import java.util.HashMap;

public class LinkInfoModel extends BaseModel {

    private LinkageBusiness business;

    public LinkInfoModel(Context context, SafeHandler handler) {
        super(context, handler);
        business = new LinkageBusiness();
    }

    @Override
    public void onDestroy() {
        business.cancelAll();
    }

    public void loadDpNames(final String devId, final String dpId) {
        business.queryDpI18n(devId, new Business.ResultListener<ArrayList<DeviceDpInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> deviceDpInfoBean, String s) {
                // A failed name lookup is not reported. The link info is still fetched, so the
                // caller still receives code 1 or 2 from that request.
                loadLinkInfo(devId, dpId);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> deviceDpInfoBean, String s) {
                // A null list skips the map message but still goes on to loadLinkInfo. If two
                // beans share a dpId, the later one's name is kept, because each put overwrites
                // the earlier one.
                if (deviceDpInfoBean != null) {
                    HashMap map = new HashMap<>();
                    for (DeviceDpInfoBean bean : deviceDpInfoBean) {
                        map.put(bean.getDpId(), bean.getName());
                    }
                    resultSuccess(5, map);
                }
                loadLinkInfo(devId, dpId);
            }
        });
    }

    public void loadLinkInfo(final String devId, final String id) {
        business.queryDpSync(devId, id, new Business.ResultListener<LinkInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, LinkInfoBean linkInfoBean, String s) {
                resultError(1, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, LinkInfoBean linkInfoBean, String s) {
                resultSuccess(2, linkInfoBean);
            }
        });
    }

    public void updateLink(String devId, String id, String s) {
        business.saveDpSync(devId, id, s, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultError(3, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Unlike the other callbacks, this one bypasses resultSuccess and sends message 4
                // with no object, so its handler must not read msg.obj.
                mHandler.sendEmptyMessage(4);
            }
        });
    }
}
