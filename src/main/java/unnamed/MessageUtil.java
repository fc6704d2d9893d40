package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;
import java.util.List;
import android.os.Message;

public class MessageUtil {

    public static Message createMessageWithArgAndObj(int p0, int p1, int p2) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithArgAndObj");
    }

    public static Message createMessageWithArg(int p0, int p1) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithArg");
    }

    public static Message createMessageWithArgAndObj(int p0, int p1, String p2) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithArgAndObj");
    }

    public static Message createMessageWithArgAndObj(int p0, int p1, Object p2) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithArgAndObj");
    }

    public static Message createMessageWithObj(int p0, String p1) {
        throw new UnsupportedOperationException("MessageUtil.createMessageWithObj");
    }

    public static Message getMessage(int p0, int p1, Object p2) {
        throw new UnsupportedOperationException("MessageUtil.getMessage");
    }

    public static Message getMessage(int p0, int p1, List<DeviceBean> p2) {
        throw new UnsupportedOperationException("MessageUtil.getMessage");
    }

    public static Message getMessage(int p0, int p1) {
        throw new UnsupportedOperationException("MessageUtil.getMessage");
    }
}
