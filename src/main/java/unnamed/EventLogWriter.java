/*
 * Persists analytics events as JSON log rows and, for repeatable events, batches them until a
 * count is reached. Each writer method serialises a BigData and stamps the row with its event ID
 * and the provider's current time. It then stores the row asynchronously, synchronously, or in the
 * temporary store keyed by repeatKey. After each temporary insert the count for that key is
 * checked. Reaching the threshold hands the stored entries to the caller's callback, whose
 * returned attribute maps are sent as fresh events.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tuya.smart.encrypteddb.bean.LogBean;
import com.tuya.smart.encrypteddb.set.LogSetAsyn;
import com.tuya.smart.encrypteddb.set.TemporaryLogSetAsyn;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.statsdk.AnalysisManager;
import com.tuya.smart.statsdk.EventAnalysisImpl;
import com.tuya.smart.statsdk.bean.BigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * File log writer
 */
public class EventLogWriter {

    /**
     * The holder class defers creating the instance until getInstance first runs, and JVM class
     * initialisation makes that creation happen once.
     */
    static final class SingletonHolder {
        private static final   EventLogWriter           instance = new EventLogWriter();
    }

    public static EventLogWriter getInstance() {
        return SingletonHolder.instance;
    }

    private EventLogWriter() {

    }

    /**
     * 异步写入
     */
    public void writeEvent(BigData data, LogSetAsyn.InsertFinishListener listener) {
        String json = JSON.toJSONString(data);
        TuyaStatLog.log("FileCore", "writer event  ==> " + json);
        LogBean log = new LogBean();
        log.setCreateId(data.getEventID());
        log.setT(AnalysisManager.getApiProvider().getCurrentTime());
        log.setLog(json);
        LogSetAsyn.insert(log, listener);

    }

    /**
     * 立即写入
     */
    public long writeEventNow(BigData data) {

        String json = JSON.toJSONString(data);
        TuyaStatLog.log("FileCore", "writer event  ==> " + json);
        LogBean logBean = new LogBean();
        logBean.setCreateId(data.getEventID());
        logBean.setT(AnalysisManager.getApiProvider().getCurrentTime());
        logBean.setLog(json);
        // Blocks on the insert and returns what LogDao gives back, unlike writeEvent, which
        // reports through the listener.
        return LogDao.insert(logBean);

    }

    /**
     * writer temporary event
     */
    public void writeTemporaryEvent(BigData data, final String eventCode, final String repeatKey, final int threshold, final ITemporaryCallBack callBack) {
        String json = JSON.toJSONString(data);
        TuyaStatLog.log("FileCore", "writer temporary event  ==> " + json);
        LogBean logBean = new LogBean();
        logBean.setCreateId(data.getEventID());
        logBean.setT(AnalysisManager.getApiProvider().getCurrentTime());
        logBean.setLog(json);
        logBean.setRepeatKey(repeatKey);
        TemporaryLogSetAsyn.insert(logBean, new TemporaryLogSetAsyn.InsertFinishListener() {
            @Override
            public void onInsertFinish(long l) {
                // Runs after the row is stored, so the count includes it; with threshold 3, the
                // third insert for a key triggers the report.
                if (TemporaryLogDao.countByRepeatKey(repeatKey) >= threshold) {
                    reportTemporaryEvents(eventCode, repeatKey, callBack);
                }
            }
        });
    }

    /**
     * report temporary events
     * @param repeatKey event repeatKey
     */
    public void reportTemporaryEvents(String eventCode, String repeatKey, ITemporaryCallBack callBack) {
        List<LogBean> logs = TemporaryLogDao.drainRepeated(repeatKey);
        List<Map<String, Object>> params = new ArrayList<Map<String, Object>>();
        // Entries whose JSON no longer parses as BigData are skipped, so the callback may receive
        // fewer maps than there were stored rows.
        for (LogBean logBean : logs) {
            try {
                BigData event = JSON.parseObject(logBean.getLog(), BigData.class);
                Map<String, Object> param = event.getAttributes();
                params.add(param);
            } catch (JSONException e) {

            }
        }
        // The callback decides what is actually sent: each returned map becomes one eventStat
        // under eventCode, and a null return sends nothing.
        List<Map<String, Object>> actualParams = callBack.onHandler(eventCode, repeatKey, params);

        if (actualParams != null) {
            for (Map<String, Object> param : actualParams) {
                EventAnalysisImpl.getInstance().eventStat(eventCode, param);
            }
        }
    }
}
