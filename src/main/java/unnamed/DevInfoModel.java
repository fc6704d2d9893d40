/*
 * Fetches one device record from the cloud and turns a fixed list of its fields into menu rows.
 * loadDevInfo starts the request; the result reaches the presenter through the BaseModel handler,
 * as message 2 with the rows or message 1 with the error code and text. onDestroy should be called
 * when the model is discarded, so the Business instance is shut down with it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.base.model.IDevInfoModel;
import com.tuyasmart.stencil.bean.IMenuBean;

import java.util.ArrayList;

/**
 * Reads a device's record from the cloud and turns its id, addresses, time zone and firmware
 * version into rows (message 2); a failed read is message 1.
 */
public class DevInfoModel extends BaseModel implements IDevInfoModel {
    /**
     * Row order follows this array; each field name serves as both the row's title and its key.
     */
    private static final String[] FIELDS = {"devId", "ip", "mac", "timezoneId", "verSw"};

    private final Business business = new Business();

    public DevInfoModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadDevInfo(String devId) {
        ApiParams params = new ApiParams("tuya.m.device.get", "1.0");
        // The request is sent only with a logged-in session; devId is the single post parameter.
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        business.asyncRequest(params, JSONObject.class, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse response, JSONObject device, String api) {
                // Error code and message come straight from the cloud response.
                resultError(1, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, JSONObject device, String api) {
                ArrayList<IMenuBean> rows = new ArrayList<>();
                for (String field : FIELDS) {
                    // A null record or a missing or empty field adds no row, so a bare response
                    // still ends as message 2, possibly with an empty list.
                    String value = device == null ? null : device.getString(field);
                    if (!TextUtils.isEmpty(value)) {
                        // The third argument is always "0" for every row.
                        rows.add(new IMenuBean(field, value, "0", field));
                    }
                }
                resultSuccess(2, rows);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
