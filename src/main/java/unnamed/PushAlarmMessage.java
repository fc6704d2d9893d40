/*
 * Adds nothing to PushAlarmBean except the protocol number as a constant, so listeners handle it
 * as a plain PushAlarmBean.
 */
package unnamed;

import com.tuya.smart.android.push.bean.PushAlarmBean;

/**
 * A device alarm delivered over the device channel (protocol PROTOCOL); handed to the push alarm
 * listeners as the PushAlarmBean it is.
 */
public class PushAlarmMessage extends PushAlarmBean {
    public static final int PROTOCOL = 24;
}
