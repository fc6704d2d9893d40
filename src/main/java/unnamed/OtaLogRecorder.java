/*
 * Process-wide recorder that turns the end of one update into one statistics event. setStartTime
 * must be called first. recordLog then measures elapsed seconds, attaches device details, tracks
 * the event and clears the start time, so each start yields at most one event.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public class OtaLogRecorder {
    private static OtaLogRecorder instance;
    private long startTime = 0;
    /**
     * Looked up once from the service registry; when it is null, events are built but not sent.
     */
    private StatService statService = ((StatService) ServiceRegistry.getInstance().findService(StatService.class.getName()));

    private OtaLogRecorder() {
    }

    public static OtaLogRecorder getInstance() {
        if (instance == null) {
            synchronized (OtaLogRecorder.class) {
                if (instance == null) {
                    instance = new OtaLogRecorder();
                }
            }
        }
        return instance;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    public void resetStartTime() {
        this.startTime = 0;
    }

    public void recordLog(int i, int i2, String str) {
        // Zero means no update is being timed: either none was started or it was already recorded.
        if (this.startTime == 0) {
            L.d("OTALogRecorder", "OTAStartTime =0 cannot record log");
            return;
        }
        L.d("OTALogRecorder", "handle ota log:" + i);
        Map<String, Object> hashMap = new HashMap<>();
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(str);
        if (deviceBean != null) {
            hashMap.put("devid", deviceBean.getDevId());
            hashMap.put("pid", deviceBean.getProductBean().getId());
            hashMap.put("upgradeTimeLimit", Integer.valueOf(i2));
            // Counts whole seconds, truncated: a start 95,400 ms ago gives 95.
            hashMap.put("duration", Integer.valueOf((int) ((System.currentTimeMillis() - this.startTime) / 1000)));
        }
        // each result type is logged under its own event id
        String eventId;
        // Types other than 2, 3 and 16 fall through to the empty default id.
        if (i != 2) {
            if (i != 3) {
                if (i != 16) {
                    eventId = "";
                } else {
                    eventId = "db321a2ba598ffa10d2f209eb2fc54a4";
                }
            } else {
                eventId = "07a9db555c9ec73d3839b5b6ad976c77";
            }
        } else {
            eventId = "facd282afba47b1ba81f15549d4b0d86";
        }
        if (this.statService != null) {
            this.statService.trackEvent(eventId, hashMap);
        }
        resetStartTime();
    }
}
