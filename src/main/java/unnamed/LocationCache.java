/*
 * Persists one LocationBean as a JSON string under a single preference key and reads it back. One
 * shared instance is created lazily under a lock.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuyasmart.stencil.bean.location.LocationBean;

public class LocationCache {
    private static LocationCache sINSTANCE;

    private LocationCache(Context context) {

    }

    public static synchronized LocationCache getInstance(Context context) {
        if (sINSTANCE == null) {
            sINSTANCE = new LocationCache(context);
        }

        return sINSTANCE;
    }

    public void saveLocation(LocationBean bean) {
        PreferenceStore.putString2("LOCATION_INFO", JSON.toJSONString(bean));
    }

    /**
     * When nothing is stored, or reading or parsing throws, a fresh empty LocationBean is returned
     * and the exception is swallowed.
     */
    public LocationBean loadLocation() {
        LocationBean bean = new LocationBean();
        try {
            String content = PreferenceStore.getString3("LOCATION_INFO");
            if(!TextUtils.isEmpty(content)) {
                bean = JSON.parseObject(content, LocationBean.class);
            }
        } catch (Exception ex) {}

        return bean;
    }
}
