/*
 * Read-only: deleted false marks an added timer (notifyAlarmAdded), true a removed one
 * (notifyAlarmDeleted).
 */
package unnamed;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

/**
 * A timer was added or deleted from a timer list.
 */
public class AlarmChangedEvent {
    public final AlarmTimerBean timer;
    public final boolean deleted;

    public AlarmChangedEvent(AlarmTimerBean timer, boolean deleted) {
        this.timer = timer;
        this.deleted = deleted;
    }
}
