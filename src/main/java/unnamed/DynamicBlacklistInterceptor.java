/*
 * Reports true, meaning dynamic resources are blocked, when the stencil:dynamic switch is off or
 * when this device's model and Android release match a blacklist entry; otherwise false.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.tangram.api.TuyaConfig;
import com.tuya.smart.dynamic.resource.DynamicResource;

import java.util.Map;
import java.util.Set;

/**
 * 动态化黑名单
 *
 */
public class DynamicBlacklistInterceptor implements DynamicResource.IDynamicInterceptor {
    @Override
    public boolean intercept() {
        TuyaConfig tuyaConfig = TuyaConfig.path("stencil:dynamic");
        // The switch defaults to on, so a missing config blocks nothing.
        boolean enable = tuyaConfig.valueBoolean("switch",true);
        String blacklist = tuyaConfig.valueString("blacklist","");
        if(!enable){
            return true;
        }
        L.d("DynamicInterceptor","--switch-" + enable + "--blacklist--" + blacklist);
        if (TextUtils.isEmpty(blacklist)) {
            return false;
        }
        try {
            // The blacklist is a JSON object from model to release, e.g. {"M1":"9"} blocks only
            // model M1 on release 9.
            Map<String, String> blackMap = JSON.parseObject(blacklist, Map.class);
            Set<Map.Entry<String, String>> set = blackMap.entrySet();
            for (Map.Entry<String, String> map:set){
                if (Build.MODEL != null
                    && Build.MODEL.equals(map.getKey())
                    && Build.VERSION.RELEASE.equals(map.getValue())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // Malformed JSON is swallowed by the empty catch and ends here as not blocked.
        return false;
    }
}
