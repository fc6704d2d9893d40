/*
 * Requests the time-zone list through the session-bound API "tuya.m.timezone.list", version 1.0.
 * The list is delivered asynchronously to the listener as TimezoneeBean items.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.personal.base.bean.TimezoneeBean;

import java.util.ArrayList;

/**
 * {@linkplain TimezoneBusiness} 是一个提供获取时区列表功能的类
 *
 */

public class TimezoneBusiness extends Business {
    //获取时区列表
    public void getTimezoneList(ResultListener<ArrayList<TimezoneeBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.timezone.list", "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, TimezoneeBean.class, listener);
    }
}
