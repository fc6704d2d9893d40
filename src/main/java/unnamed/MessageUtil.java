package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.List;

public class MessageUtil {

    public static Object createMessageWithArgAndObj(int p0, int p1, int p2) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithArgAndObj");
    }

    public static Object createMessageWithArg(int p0, int p1) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithArg");
    }

    public static Object createMessageWithArgAndObj(int p0, int p1, String p2) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithArgAndObj");
    }

    public static Object createMessageWithArgAndObj(int p0, int p1, Object p2) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithArgAndObj");
    }

    public static Object createMessageWithObj(int p0, String p1) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithObj");
    }

    public static Object getMessage(int p0, int p1, Object p2) {
        throw new UnsupportedOperationException("MessageUtil.getMessage");
    }

    public static Object getMessage(int p0, int p1, List<DeviceBean> p2) {
        throw new UnsupportedOperationException("MessageUtil.getMessage");
    }

    public static Object getMessage(int p0, int p1) {
        throw new UnsupportedOperationException("MessageUtil.getMessage");
    }
}
