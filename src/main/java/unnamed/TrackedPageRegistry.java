/*
 * Keeps a fixed list of full class names of network-configuration pages and answers whether a
 * given class name is one of them.
 */
package unnamed;

import com.tuya.android.tracker.core.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

public class TrackedPageRegistry {

    private static List<String> classNames = new ArrayList<>();

    static {
        //配网页面过滤
        classNames.add("com.tuya.smart.deviceconfig.base.fragment.ConfigProgressFragment");
        classNames.add("com.tuya.smart.deviceconfig.base.activity.DeviceConfigAndResultActivity");
    }

    /**
     * 自定义不需要绑定的page页面
     */
    public static boolean isUnboundConfigPage(String className) {
        // Exact class-name match that holds only while the ActivityTracker singleton's
        // getBusinessMap returns null.
        return classNames.contains(className) && ActivityTracker.getInstance().getBusinessMap() == null;
    }

    /**
     * 是否为配网页面
     */
    public static boolean isConfigPage(String className) {
        return classNames.contains(className);
    }

}
