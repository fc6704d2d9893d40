/*
 * Saves a new dashboard order. sortDashBoards sends the bean ids, in list order, through
 * DashBoardBusiness and reports the outcome on the owning presenter's handler: 1500 with the full
 * list as JSON on success, or 1501 with the error on failure.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.model.IDeviceInfoSortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * the model is used to sort the DashBoards.
 */
public class DashBoardSortModel extends BaseModel implements IDeviceInfoSortModel {
    private DashBoardBusiness business;

    public DashBoardSortModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        business = new DashBoardBusiness();
    }

    public void sortDashBoards(final ArrayList<DashBoardBean> beans) {
        // An empty list still sends an empty JSON array.
        final List<Long> dids = new ArrayList();
        for (DashBoardBean bean : beans) {
            dids.add(bean.getId());
        }
        // Round-trips through a JSON string to get a fastjson JSONArray of the ids; for example,
        // ids 7 and 3 become [7,3].
        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(dids));
        business.updateDashBoardOrder(jsonArray, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResp, Object o, String s) {
                resultError(1501, bizResp.getErrorCode(), bizResp.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResp, Object o, String s) {
                // Sends back the beans as the caller gave them, not the server reply.
                resultSuccess(1500, JSON.toJSONString(beans));
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
