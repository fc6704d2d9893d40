/*
 * Serves the camera manager interface for one device id straight from the home data. Every read
 * looks the point up by code in the device's schema and takes its value from the current dps, so
 * nothing is cached, and a missing device or point reads as null, false, 0 or an empty list.
 * Writes go through publish, which opens the device instance when needed and registers this object
 * as its listener. Answers come back later through onDpUpdate, which turns each reported point
 * into an event on the SDK bus. start and stop bracket that listening, and updateDevId moves it to
 * another device.
 */
package unnamed;

import unnamed.CameraPtzDirectionPlaceholder;
import unnamed.CruiseMode;
import unnamed.FlipMode;
import com.tuya.smart.android.common.utils.L;
import unnamed.MatchMode;
import unnamed.PirParam;
import unnamed.PowerFrequency;
import unnamed.PtzDirection;
import unnamed.RingTone;
import unnamed.ScheduleMode;
import unnamed.Stabilization;
import unnamed.StorageItem;
import unnamed.CameraLayoutParam;
import unnamed.CameraView;
import unnamed.ImageMode;
import unnamed.NightVisionMode;
import unnamed.PowerMode;
import unnamed.ZoomMode;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data-point side of one camera: reads the device's points by code (through its schema),
 * publishes new values to the device, and turns the device's reports into {@link CameraEvent}s on
 * the SDK event bus (the event type is the one of the point's operator, see {@link #EVENT_TYPES}).
 * A method of the manager interface reads, checks or writes one point; the few that no point
 * carries throw UnsupportedOperationException.
 */
@SuppressWarnings("unchecked")
public class CameraDeviceManager implements ITuyaMqttCameraDeviceManager, IDevListener {

    /** Event type reported for a changed point, by code. */
    static final Map<String, CameraEvent.EventType> EVENT_TYPES = new HashMap<>();

    static {
        // Several codes share one type: the motion points share MOTION_MONITOR, the cruise points
        // MEMORY_POINT, and the sd_ points SDCARD. A listener tells them apart by the event state
        // taken from MEMORY_STATES or SD_STATES, or by the data. A code with no entry is reported
        // as DEVICE_STATUS through eventType.
        EVENT_TYPES.put("DpCloudStorage", CameraEvent.EventType.CLOUD_STORAGE);
        EVENT_TYPES.put("DpWifiSignal", CameraEvent.EventType.WIFI_SIGNAL);
        EVENT_TYPES.put("basic_anti_flicker", CameraEvent.EventType.ANTI_FLICKER);
        EVENT_TYPES.put("basic_device_volume", CameraEvent.EventType.VOICE_VOLUME_SETTING);
        EVENT_TYPES.put("basic_flip", CameraEvent.EventType.FRAME_FLIP);
        EVENT_TYPES.put("basic_indicator", CameraEvent.EventType.INDICATOR_LIGHT);
        EVENT_TYPES.put("basic_nightvision", CameraEvent.EventType.IR_NIGHT_VISION_MODE);
        EVENT_TYPES.put("basic_osd", CameraEvent.EventType.WATERMARK);
        EVENT_TYPES.put("basic_private", CameraEvent.EventType.SLEEP);
        EVENT_TYPES.put("basic_wdr", CameraEvent.EventType.WDR);
        EVENT_TYPES.put("bluetooth_unlock", CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_BLUETOOTH);
        EVENT_TYPES.put("chime_ring_tune", CameraEvent.EventType.DOOR_BELL_RING_SOUNDS_SELECT);
        EVENT_TYPES.put("chime_ring_volume", CameraEvent.EventType.DOOR_BELL_RING_VOLUME);
        EVENT_TYPES.put("chime_settings", CameraEvent.EventType.CHIME_SIGNAL);
        EVENT_TYPES.put("chime_time", CameraEvent.EventType.CHIME_TIME_SIGNAL);
        EVENT_TYPES.put("cruise_mode", CameraEvent.EventType.MEMORY_POINT);
        EVENT_TYPES.put("cruise_switch", CameraEvent.EventType.MEMORY_POINT);
        EVENT_TYPES.put("cruise_time", CameraEvent.EventType.MEMORY_POINT);
        EVENT_TYPES.put("cruise_time_mode", CameraEvent.EventType.MEMORY_POINT);
        EVENT_TYPES.put("cry_detection_switch", CameraEvent.EventType.CRY_SOUND);
        EVENT_TYPES.put("current_storage", CameraEvent.EventType.STATION_STORAGE_CUR_SET);
        EVENT_TYPES.put("decibel_sensitivity", CameraEvent.EventType.SOUND_SENSITIVITY);
        EVENT_TYPES.put("decibel_switch", CameraEvent.EventType.SOUND_SWITCH);
        EVENT_TYPES.put("device_restart", CameraEvent.EventType.STATION_DEVICE_RESTART);
        EVENT_TYPES.put("doorbell_pic", CameraEvent.EventType.DOOR_BELL_PICTURE);
        EVENT_TYPES.put("doorbell_ring_exist", CameraEvent.EventType.DOOE_BELL_RING_EXIST_STATUS);
        EVENT_TYPES.put("floodlight_switch", CameraEvent.EventType.BULB);
        EVENT_TYPES.put("human_filter", CameraEvent.EventType.HUNAN_FILTER);
        EVENT_TYPES.put("ipc_ap_mode", CameraEvent.EventType.IPC_AP_MODE);
        EVENT_TYPES.put("ipc_ap_switch", CameraEvent.EventType.IPC_AP_SWITCH);
        EVENT_TYPES.put("ipc_ap_sync_time", CameraEvent.EventType.IPC_AP_SYNC_TIME);
        EVENT_TYPES.put("ipc_auto_siren", CameraEvent.EventType.TRIGGER_SIREN);
        EVENT_TYPES.put("ipc_bright", CameraEvent.EventType.DISPLAY_BRIGHT);
        EVENT_TYPES.put("ipc_contrast", CameraEvent.EventType.DISPLAY_CONTRAST);
        EVENT_TYPES.put("ipc_db_bind_lock", CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK);
        EVENT_TYPES.put("ipc_doorbell_fb", CameraEvent.EventType.IPC_DOORBELL_FEEDBACK);
        EVENT_TYPES.put("ipc_mute_record", CameraEvent.EventType.SDCARD_RECORD_MUTE_SWITCH);
        EVENT_TYPES.put("ipc_object_outline", CameraEvent.EventType.OBJECT_OUTLINE);
        EVENT_TYPES.put("ipc_preset_action", CameraEvent.EventType.PRESET_ACTION);
        EVENT_TYPES.put("ipc_preset_set", CameraEvent.EventType.PRESET_SET);
        EVENT_TYPES.put("ipc_sharp", CameraEvent.EventType.DISPLAY_SHARPNESS);
        EVENT_TYPES.put("ipc_siren_duration", CameraEvent.EventType.SIREN_DURATION);
        EVENT_TYPES.put("ipc_siren_volume", CameraEvent.EventType.SIREN_VOLUME);
        EVENT_TYPES.put("ipc_video_layout", CameraEvent.EventType.VIDEO_LAYOUT);
        EVENT_TYPES.put("ipc_wifi_switch", CameraEvent.EventType.WIFI_SWITCH);
        EVENT_TYPES.put("ipc_work_mode", CameraEvent.EventType.CAMERA_WORK_MODE);
        EVENT_TYPES.put("mic_sensitivity", CameraEvent.EventType.MIC_SENSITIVITY_SETTING);
        EVENT_TYPES.put("motion_area", CameraEvent.EventType.MOTION_MONITOR);
        EVENT_TYPES.put("motion_area_switch", CameraEvent.EventType.MOTION_MONITOR);
        EVENT_TYPES.put("motion_interval", CameraEvent.EventType.MOTION_MONITOR);
        EVENT_TYPES.put("motion_sensitivity", CameraEvent.EventType.MOTION_MONITOR);
        EVENT_TYPES.put("motion_switch", CameraEvent.EventType.MOTION_MONITOR);
        EVENT_TYPES.put("motion_timer_setting", CameraEvent.EventType.MOTION_MONITOR);
        EVENT_TYPES.put("motion_timer_switch", CameraEvent.EventType.MOTION_MONITOR);
        EVENT_TYPES.put("motion_tracking", CameraEvent.EventType.MOTION_TRACKING);
        EVENT_TYPES.put("nightvision_mode", CameraEvent.EventType.NIGHT_VISION_MODE);
        EVENT_TYPES.put("onvif_change_pwd", CameraEvent.EventType.ON_VIF_CHANGE_PWD);
        EVENT_TYPES.put("onvif_ip_addr", CameraEvent.EventType.ON_VIF_IP);
        EVENT_TYPES.put("onvif_switch", CameraEvent.EventType.ON_VIF);
        EVENT_TYPES.put("pet_detection", CameraEvent.EventType.PET_FILTER);
        EVENT_TYPES.put("pir_switch", CameraEvent.EventType.PIR);
        EVENT_TYPES.put("ptz_calibration", CameraEvent.EventType.CALIBRATION);
        EVENT_TYPES.put("ptz_control", CameraEvent.EventType.PTZ);
        EVENT_TYPES.put("ptz_stop", CameraEvent.EventType.PTZ);
        EVENT_TYPES.put("record_loop", CameraEvent.EventType.SDCARD_RECORD_LOOP_SWITCH);
        EVENT_TYPES.put("record_mode", CameraEvent.EventType.RECORD_MODEL);
        EVENT_TYPES.put("record_switch", CameraEvent.EventType.SDCARD_RECORD_SWITCH);
        EVENT_TYPES.put("remote_no_dp_key", CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_MONITOR);
        EVENT_TYPES.put("remote_result", CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_RESULT);
        EVENT_TYPES.put("sd_format", CameraEvent.EventType.SDCARD);
        EVENT_TYPES.put("sd_format_state", CameraEvent.EventType.SDCARD);
        EVENT_TYPES.put("sd_status", CameraEvent.EventType.SDCARD);
        EVENT_TYPES.put("sd_storge", CameraEvent.EventType.SDCARD);
        EVENT_TYPES.put("sd_umount", CameraEvent.EventType.SDCARD);
        EVENT_TYPES.put("sensor_temperature", CameraEvent.EventType.TEMPERATURE_SIGNAL);
        EVENT_TYPES.put("siren_sound", CameraEvent.EventType.SIREN_SOUND);
        EVENT_TYPES.put("siren_switch", CameraEvent.EventType.ALERT_SIREN);
        EVENT_TYPES.put("storage_capacity", CameraEvent.EventType.STATION_SD_STORAGE);
        EVENT_TYPES.put("storage_format", CameraEvent.EventType.STATION_SD_FORMAT);
        EVENT_TYPES.put("storage_format_status", CameraEvent.EventType.STATION_SD_FORMAT_STATE);
        EVENT_TYPES.put("storage_status", CameraEvent.EventType.STATION_SD_STATUS);
        EVENT_TYPES.put("storage_umount", CameraEvent.EventType.STATION_SD_UMOUNT);
        EVENT_TYPES.put("supported_storage", CameraEvent.EventType.STATION_STORAGE_SUPPORT);
        EVENT_TYPES.put("unlock_request", CameraEvent.EventType.IPC_DOORBELL_REMOTE_UNLOCK_REQUEST);
        EVENT_TYPES.put("wireless_awake", CameraEvent.EventType.WIRELESS_AWAKE);
        EVENT_TYPES.put("wireless_batterylock", CameraEvent.EventType.ELECTRIC_LOCK);
        EVENT_TYPES.put("wireless_electricity", CameraEvent.EventType.ELECTRIC);
        EVENT_TYPES.put("wireless_lowpower", CameraEvent.EventType.ELECTRIC_LOW_POWER_TIP);
        EVENT_TYPES.put("zoom_control", CameraEvent.EventType.CAMERA_FOCUS);
        EVENT_TYPES.put("zoom_stop", CameraEvent.EventType.CAMERA_STOP_FOCUS);
    }

    /**
     * Changed only by updateDevId; every schema and value lookup uses the id that is current at
     * the call.
     */
    private String devId;
    /**
     * The owner is used only through its identity hash code, as the tag on reported events; with
     * no owner the tag is 0.
     */
    private final CameraNotifyEvent listener;
    private final int flag;
    /**
     * Null until start, and again after stop or release; isReady reports whether an instance is
     * open.
     */
    private ITuyaDevice device;

    public CameraDeviceManager(String devId, CameraNotifyEvent listener) {
        // With two arguments the flag is 0.
        this(devId, listener, 0);
    }

    /** flag 1: the manager of a mesh node's gateway link. */
    public CameraDeviceManager(String devId, CameraNotifyEvent listener, int flag) {
        this.devId = devId;
        this.listener = listener;
        this.flag = flag;
    }

    public CameraDeviceManager(String devId, Object owner) {
        // An owner that is not a CameraNotifyEvent, or a null owner, leaves the manager untagged,
        // so its events carry 0.
        this(devId, owner instanceof CameraNotifyEvent ? (CameraNotifyEvent) owner : null, 0);
    }

    private void start() {
        // Calling it again while an instance is open does nothing, and a null id never opens one.
        // Registering here is what makes onDpUpdate and the status callbacks fire.
        if (device == null && devId != null) {
            device = TuyaHomeSdk.newDeviceInstance(devId);
            device.registerDevListener(this);
        }
    }

    private void stop() {
        if (device != null) {
            // The listener is removed before the instance is destroyed, and the field is cleared
            // so the next start opens a new instance.
            device.unRegisterDevListener();
            device.onDestroy();
            device = null;
        }
    }

    /** The device's handle for removing it, or null when the home data no longer holds it. */
    public ITuyaDevice getDeviceRemover() {
        // When the home data has no bean for the id, nothing is opened; otherwise this call also
        // starts listening as a side effect.
        if (deviceBean() == null) {
            return null;
        }
        start();
        return device;
    }

    private DeviceBean deviceBean() {
        // Read from the SDK's data cache on every call, so values follow the latest home data; a
        // null id gives null without asking.
        return devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    private SchemaBean schema(String code) {
        DeviceBean bean = deviceBean();
        // Searches all points by code on every call, and the first point with the code wins. A
        // missing bean or schema map gives null, which every support, value and property check
        // treats as absent.
        if (bean == null || bean.getSchemaMap() == null) {
            return null;
        }
        for (SchemaBean schema : bean.getSchemaMap().values()) {
            if (code.equals(schema.getCode())) {
                return schema;
            }
        }
        return null;
    }

    /** Whether the device carries the point. */
    boolean isSupported(String code) {
        // Support means only that the schema declares the code; the device may still have reported
        // no value for it.
        return schema(code) != null;
    }

    /** Current value of the point, null when the device lacks it. */
    Object getValue(String code) {
        SchemaBean schema = schema(code);
        DeviceBean bean = deviceBean();
        // A non-null schema means the bean was found, so only the dps map needs a check. Values
        // are keyed by the point's id, e.g. a code whose schema id is 103 is read from dps["103"].
        if (schema == null || bean.getDps() == null) {
            return null;
        }
        return bean.getDps().get(schema.getId());
    }

    /** A number from the point's schema property (min, max, step, unit). */
    Object property(String code, String key) {
        SchemaBean schema = schema(code);
        if (schema == null || schema.getProperty() == null) {
            return null;
        }
        // The property text is parsed again on every call and the value keeps its JSON type, e.g.
        // a min of 0 comes back as an Integer and a range as a JSONArray.
        return JSONObject.parseObject(schema.getProperty()).get(key);
    }

    /** The values an enum point may take. */
    List<String> range(String code) {
        List<String> list = new ArrayList<>();
        Object range = property(code, "range");
        // Anything other than a JSON array, such as no schema, no property or a non-enum point,
        // gives an empty list. Each element becomes its string form, e.g. [1, "auto"] gives "1"
        // and "auto".
        if (range instanceof JSONArray) {
            for (Object o : (JSONArray) range) {
                list.add(String.valueOf(o));
            }
        }
        return list;
    }

    /** Sends the point's new value to the device; its report comes back as an event. */
    void publish(String code, Object value) {
        SchemaBean schema = schema(code);
        // An unknown code never reaches the device: the failure is posted at once as a SET_STATUS
        // event with DP_NOT_SUPPORTED and the code as its error.
        if (schema == null) {
            CameraOperationUtils.postEvent(devId, eventType(code), CameraEvent.EventState.SET_STATUS, "DP_NOT_SUPPORTED", code, 0);
            return;
        }
        // publish opens the instance itself, so callers need not call start first.
        start();
        Map<String, Object> dps = new HashMap<>();
        // The body holds just this point, keyed by its id, e.g. {"103":true} for a bool point with
        // id 103.
        dps.put(schema.getId(), value);
        device.publishDps(JSON.toJSONString(dps), new IResultCallback() {
            @Override
            public void onError(String code2, String error) {
                // Only failures are posted, under the code's event type. Success posts nothing,
                // because the device's own report comes back through onDpUpdate.
                CameraOperationUtils.postEvent(devId, eventType(code), CameraEvent.EventState.SET_STATUS, code2, error, 0);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Answers this manager's owner with a base station's point (status, capacity, format progress) through the station's operators. */
    private void station(String code) {
        // Does nothing when the bean is missing. Otherwise it builds a code-to-schema map of the
        // whole device on each call and hands it to CameraDpOperatorList.
        DeviceBean bean = deviceBean();
        if (bean == null) {
            return;
        }
        Map<String, SchemaBean> byCode = new HashMap<>();
        for (SchemaBean schema : bean.getSchemaMap().values()) {
            byCode.put(schema.getCode(), schema);
        }
        for (com.tuya.smart.camera.devicecontrol.operate.IDpOperator operator : new CameraDpOperatorList(
                new com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean(bean, byCode)).operators) {
            // Only an operator whose code matches and which says it is valid dispatches, so a code
            // with no such operator posts nothing at all.
            if (code.equals(operator.getCode()) && operator.isValid()) {
                // The answer is tagged with the owner's identity hash, the same way onDpUpdate
                // tags reports.
                operator.dispatchValue(listener == null ? 0 : System.identityHashCode(listener));
            }
        }
    }

    /** Reports the point's current value as an event, as a device report would. */
    void query(String code) {
        // Tagged 0, so the event is tied to no owner; a missing point is posted with null data.
        CameraOperationUtils.postEvent(devId, eventType(code), CameraEvent.EventState.REQUEST_STATUS, getValue(code), 0);
    }

    static CameraEvent.EventType eventType(String code) {
        CameraEvent.EventType type = EVENT_TYPES.get(code);
        // The default covers the codes EVENT_TYPES does not list, e.g. cruise_audio,
        // wireless_powermode and sensor_humidity.
        return type == null ? CameraEvent.EventType.DEVICE_STATUS : type;
    }

    static boolean toBool(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Anything that is not a Boolean goes through its string form: "true" in any case gives
        // true, while "1", 1 and null give false.
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    static int toInt(Object value) {
        if (value instanceof Number) {
            // Numbers are cut to int, e.g. 3.7 gives 3. A numeric string is parsed ("42" gives
            // 42), and a null or non-numeric value gives 0, so 0 also stands for a missing point.
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** States of the reports that models tell apart by state: the cruise points', the detection zone's. */
    static final Map<String, CameraEvent.EventState> MEMORY_STATES = new HashMap<>();

    static {
        // Only these codes get a state other than SET_STATUS in onDpUpdate's general branch. e.g.
        // a motion_area report posts MOTION_MONITOR with MOTION_SCREEN_SETTING, while a
        // motion_switch report posts MOTION_MONITOR with SET_STATUS.
        MEMORY_STATES.put("motion_area", CameraEvent.EventState.MOTION_SCREEN_SETTING);
        MEMORY_STATES.put("motion_timer_setting", CameraEvent.EventState.TIME_PIECE);
        MEMORY_STATES.put("cruise_switch", CameraEvent.EventState.MEMORY_POINT_CRUISE_SETTING);
        MEMORY_STATES.put("cruise_mode", CameraEvent.EventState.MEMORY_POINT_CRUISE_MODE);
        MEMORY_STATES.put("cruise_time_mode", CameraEvent.EventState.MEMORY_POINT_TIME_CRUISE_MODE);
        MEMORY_STATES.put("cruise_time", CameraEvent.EventState.MEMORY_POINT_TIME_SETTING);
    }

    /** States of the SD-card points' reports. */
    static final Map<String, CameraEvent.EventState> SD_STATES = new HashMap<>();

    static {
        // sd_format and sd_umount are not in this map, so their reports take onDpUpdate's general
        // branch and post SDCARD with SET_STATUS. sd_storge's state is used only to pick
        // postStorage.
        SD_STATES.put("sd_status", CameraEvent.EventState.SDCARD_STATUS);
        SD_STATES.put("sd_format_state", CameraEvent.EventState.PROGRESS);
        SD_STATES.put("sd_storge", CameraEvent.EventState.REQUEST_STORAGE);
    }

    /** Posts an SD-card event; result 1 is success, 2 failure. */
    private void postSd(CameraEvent.EventState state, Object data) {
        // The result depends only on the data: a null value, e.g. an sd_status that was never
        // reported, posts result 2, and any value posts result 1.
        CameraOperationUtils.post(new CameraEvent(devId, CameraEvent.EventType.SDCARD).setEventState(state)
                .setResult(data == null ? 2 : 1).setData(data));
    }

    /** Sends an SD-card command; its outcome is posted with the given state. */
    private void publishSd(final String code, final CameraEvent.EventState state) {
        SchemaBean schema = schema(code);
        // Gives the same not-supported answer as publish, but as an SDCARD event with the caller's
        // state and result 2.
        if (schema == null) {
            CameraOperationUtils.post(new CameraEvent(devId, CameraEvent.EventType.SDCARD).setEventState(state)
                    .setResult(2).setError("DP_NOT_SUPPORTED", code));
            return;
        }
        start();
        Map<String, Object> dps = new HashMap<>();
        // These commands always send true; the point's code alone says what the device should do.
        dps.put(schema.getId(), true);
        device.publishDps(JSON.toJSONString(dps), new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                CameraOperationUtils.post(new CameraEvent(devId, CameraEvent.EventType.SDCARD).setEventState(state)
                        .setResult(2).setError(errorCode, error));
            }

            @Override
            public void onSuccess() {
                // Unlike publish, success is posted too (result 1), so the FORMAT and UMOUNT
                // listeners hear both outcomes and do not wait for a report.
                CameraOperationUtils.post(new CameraEvent(devId, CameraEvent.EventType.SDCARD).setEventState(state)
                        .setResult(1));
            }
        });
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // The report is read against the bean's schema map, which is keyed by point id. A missing
        // bean, unparsable text or missing schema map drops the whole report.
        DeviceBean bean = deviceBean();
        JSONObject dps = JSONObject.parseObject(dpStr);
        if (bean == null || dps == null || bean.getSchemaMap() == null) {
            return;
        }
        // Each point is handled on its own, so a report with several points can post several
        // events.
        for (Map.Entry<String, Object> entry : dps.entrySet()) {
            SchemaBean schema = bean.getSchemaMap().get(entry.getKey());
            if (schema == null) {
                // A point id the schema does not know is skipped, and the rest of the report is
                // still handled.
                continue;
            }
            CameraEvent.EventState sdState = SD_STATES.get(schema.getCode());
            // sd_storge's raw value is not posted: postStorage reads the current storage point and
            // posts it parsed, as requestStorageCapacity does.
            if (sdState == CameraEvent.EventState.REQUEST_STORAGE) {
                postStorage();
            } else if ("storage_capacity".equals(schema.getCode())) {
                // a station's capacity reaches its owner parsed, as its query's answer does
                station(schema.getCode());
            } else if (sdState != null) {
                // sd_status and sd_format_state post their raw value with the SDCARD_STATUS or
                // PROGRESS state; a null value is posted as result 2.
                postSd(sdState, entry.getValue());
            } else if ("ptz_stop".equals(schema.getCode())) {
                // a stop shares the move's event (PtzStopDp): its data is the point's code, not a calibration state
                CameraOperationUtils.postDpEvent(this.devId, CameraEvent.EventType.PTZ, CameraEvent.EventState.SET_STATUS,
                        schema.getCode(), schema.getId(), listener == null ? 0 : System.identityHashCode(listener));
            } else {
                // e.g. a cruise_mode report posts MEMORY_POINT with the MEMORY_POINT_CRUISE_MODE
                // state and the new value, tagged with the owner's identity hash.
                CameraEvent.EventState state = MEMORY_STATES.get(schema.getCode());
                CameraOperationUtils.postEvent(this.devId, eventType(schema.getCode()), state == null ? CameraEvent.EventState.SET_STATUS : state,
                        entry.getValue(), listener == null ? 0 : System.identityHashCode(listener));
            }
        }
    }

    @Override
    public void onRemoved(String devId) {
        // The event carries this manager's id, not the callback's argument; the three status
        // callbacks below do the same.
        CameraOperationUtils.post(new CameraEvent(this.devId, CameraEvent.EventType.DEVICE_REMOVE).setResult(1));
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        // The new online flag becomes the event's data, with result 1.
        CameraOperationUtils.post(new CameraEvent(this.devId, CameraEvent.EventType.DEVICE_STATUS).setResult(1).setData(online));
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        CameraOperationUtils.post(new CameraEvent(this.devId, CameraEvent.EventType.NETWORK_STATUS).setResult(1).setData(status));
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        CameraOperationUtils.post(new CameraEvent(this.devId, CameraEvent.EventType.DEVICE_UPDATE).setResult(1));
    }

    @Override
    public void setAudioEnabled(boolean p0) {
        // cruise_audio has no EVENT_TYPES entry, so its report comes back as a DEVICE_STATUS
        // event.
        publish("cruise_audio", p0);
    }

    @Override
    public void setCruiseEnabled(boolean p0) {
        publish("cruise_switch", p0);
    }

    @Override
    public void setCruisePoint(CruiseMode p0) {
        // Enum arguments are sent as their dpValue text; every setter below that takes a mode type
        // works the same way.
        publish("cruise_mode", p0.getDpValue());
    }

    @Override
    public void setCruiseState(ScheduleMode p0) {
        publish("cruise_time_mode", p0.getDpValue());
    }

    @Override
    public void setCruiseMode(String p0) {
        // setCruiseMode writes cruise_time, while setCruisePoint writes cruise_mode, and the
        // getters follow the same pairs, e.g. getCruiseMode reads cruise_time.
        publish("cruise_time", p0);
    }

    @Override
    public void setStationStorage(StorageItem p0) {
        throw new UnsupportedOperationException("setStationStorage(StorageItem) is not bound to a data point");
    }

    @Override
    /** Switches the base station's alarm siren (siren_switch, the station's siren point). */
    public void setStationEnabled(boolean p0) {
        // siren_switch is also written by setSirenSwitchEnabled, so the station and camera
        // switches are the same point here.
        publish("siren_switch", p0);
    }

    @Override
    public void setMotionTimePieceEnabled(boolean p0) {
        // motion_timer_switch is written by this method, by setAlarmTimeEnabled and by l(boolean),
        // so all three switch the same schedule.
        publish("motion_timer_switch", p0);
    }

    @Override
    public void setMotionTimePiece(String p0) {
        // Same point as setAlarmTimeValue; its report comes back with the TIME_PIECE state.
        publish("motion_timer_setting", p0);
    }

    @Override
    public void setAlarmTimeEnabled(boolean p0) {
        publish("motion_timer_switch", p0);
    }

    @Override
    public void setAlarmTimeValue(String p0) {
        publish("motion_timer_setting", p0);
    }

    @Override
    public void setBrightnessValue(int p0) {
        // The value is sent as given; keeping it between getBrightnessMin and getBrightnessMax is
        // up to the caller, and the contrast and sharpness setters work the same way.
        publish("ipc_bright", p0);
    }

    @Override
    public void setContrastValue(int p0) {
        publish("ipc_contrast", p0);
    }

    @Override
    public void setSharpnessValue(int p0) {
        publish("ipc_sharp", p0);
    }

    @Override
    public void setRingListener(MatchMode p0) {
        // setRingListener and a(MatchMode) both write doorbell_ring_exist, the point W() and
        // getRingStatusRaw read.
        publish("doorbell_ring_exist", p0.getDpValue());
    }

    @Override
    public void setThresholdValue(int p0) {
        // The threshold number itself is written to wireless_lowpower, and getLowPower reads it
        // back.
        publish("wireless_lowpower", p0);
    }

    @Override
    public void setMicSensitivity(String p0) {
        publish("mic_sensitivity", p0);
    }

    @Override
    public void setNightVisionMode(NightVisionMode p0) {
        // NightVisionMode values go to basic_nightvision, which getIrNightVisionMode reads back.
        // setImageMode's ImageMode values go to nightvision_mode, which getNightVisionMode and cY
        // read back.
        publish("basic_nightvision", p0.getDpValue());
    }

    @Override
    public void setImageMode(ImageMode p0) {
        publish("nightvision_mode", p0.getDpValue());
    }

    @Override
    public void setPlaybackEnabled(boolean p0) {
        throw new UnsupportedOperationException("setPlaybackEnabled(boolean) is not bound to a data point");
    }

    @Override
    public void setSleepEnabled(boolean p0) {
        // basic_private is also written by e(boolean) and publishSleep, and read by s(),
        // isSleepEnabled and isDeviceSleeping; its report is a SLEEP event.
        publish("basic_private", p0);
    }

    @Override
    public void setViewCallback(CameraView p0) {
        throw new UnsupportedOperationException("setViewCallback(CameraView) is not bound to a data point");
    }

    @Override
    public void setDesignatedScreenSetting(String p0) {
        // The zone text is sent as it is; its report comes back as MOTION_MONITOR with the
        // MOTION_SCREEN_SETTING state.
        publish("motion_area", p0);
    }

    @Override
    public void setSirenVolume(int p0) {
        // The volume is sent as given; getSirenVolumeMin, Max and Step give the schema's limits.
        publish("ipc_siren_volume", p0);
    }

    @Override
    public void setSirenDuration(int p0) {
        publish("ipc_siren_duration", p0);
    }

    @Override
    public void setVideoLayout(CameraLayoutParam p0) {
        throw new UnsupportedOperationException("setVideoLayout(CameraLayoutParam) is not bound to a data point");
    }

    @Override
    public void setVoiceVolume(int p0) {
        // Sent as given; getVoiceVolumeMin and Max give null and getVoiceVolumeStep gives 0 when
        // the schema lacks them.
        publish("basic_device_volume", p0);
    }

    @Override
    public void setWorkMode(PowerMode p0) {
        // PowerMode's dpValue goes to ipc_work_mode, and getWorkMode reads the raw value back.
        publish("ipc_work_mode", p0.getDpValue());
    }

    @Override
    public boolean bv() {
        // bv and isFaceRecognitionSupported both test ipc_face_recognition, a code with no
        // EVENT_TYPES entry.
        return isSupported("ipc_face_recognition");
    }

    @Override
    public boolean Z() {
        return isSupported("motion_switch");
    }

    @Override
    public boolean X() {
        return isSupported("motion_sensitivity");
    }

    @Override
    public boolean bi() {
        return isSupported("motion_area_switch");
    }

    @Override
    public boolean aB() {
        return isSupported("motion_tracking");
    }

    @Override
    public boolean aV() {
        return isSupported("human_filter");
    }

    @Override
    public boolean aX() {
        // motion_object has no event type of its own, so its reports arrive as DEVICE_STATUS;
        // isMotionObjectSupported tests the same point.
        return isSupported("motion_object");
    }

    @Override
    public boolean cy() {
        return isSupported("ipc_object_outline");
    }

    @Override
    public boolean w() {
        // w() reads decibel_switch's value, not whether the point exists, and a missing point
        // reads false.
        return toBool(getValue("decibel_switch"));
    }

    @Override
    public boolean aq() {
        return isSupported("decibel_sensitivity");
    }

    @Override
    public boolean bn() {
        return isSupported("cry_detection_switch");
    }

    @Override
    public boolean ac() {
        return isSupported("motion_timer_switch");
    }

    @Override
    public boolean isMotionIntervalSupported() {
        return isSupported("motion_interval");
    }

    @Override
    public boolean isSirenSwitchSupported() {
        return isSupported("siren_switch");
    }

    @Override
    public Object getAntiFlicker() {
        return getValue("basic_anti_flicker");
    }

    @Override
    public boolean isAntiFlickerSupported() {
        return isSupported("basic_anti_flicker");
    }

    @Override
    public List<String> getAntiFlickerList() {
        return range("basic_anti_flicker");
    }

    @Override
    public void a() {
        // a(), init() and startSession() all open the instance; b(), pause() and
        // setListening(false) close it with unregistering.
        start();
    }

    @Override
    public void b() {
        stop();
    }

    @Override
    public void bp() {
        // bp(), destroy() and release() all end in release, and a later start opens a new
        // instance.
        release();
    }

    @Override
    /** Listens to the device's reports (true) or stops listening. */
    public void setListening(boolean p0) {
        if (p0) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public void setAntiFlicker(PowerFrequency p0) {
        // PowerFrequency's dpValue is sent, and the report comes back as an ANTI_FLICKER event.
        publish("basic_anti_flicker", p0.getDpValue());
    }

    @Override
    public boolean isCalibrationSupported() {
        return isSupported("ptz_calibration");
    }

    @Override
    /** Starts the pan and tilt calibration (isCalibrationSupported() tells whether the camera has it). */
    public void startCalibration() {
        // The outcome arrives as a CALIBRATION event through onDpUpdate.
        publish("ptz_calibration", true);
    }

    @Override
    public boolean isBatteryLockOpen() {
        return toBool(getValue("wireless_batterylock"));
    }

    @Override
    public boolean isBatteryLockSupported() {
        return isSupported("wireless_batterylock");
    }

    @Override
    public void setBatteryLockEnabled(boolean p0) {
        publish("wireless_batterylock", p0);
    }

    @Override
    public void setChimeRingVolume(int volume) {
        publish("chime_ring_volume", volume);
    }

    @Override
    public void setChimeTime(int seconds) {
        // The seconds are sent as given; CameraChimeModel reads the allowed bounds through
        // getChimeTimeMin and getChimeTimeMax.
        publish("chime_time", seconds);
    }

    @Override
    public boolean bu() {
        throw new UnsupportedOperationException("bu() is not bound to a data point");
    }

    @Override
    public void u(boolean p0) {
        throw new UnsupportedOperationException("u(boolean) is not bound to a data point");
    }

    @Override
    public boolean bw() {
        // bw and as both test DpCloudStorage.
        return isSupported("DpCloudStorage");
    }

    @Override
    public boolean ak() {
        return isSupported("ptz_control");
    }

    @Override
    public void a(CameraView p0) {
        // CameraView's dpValue is the direction sent to ptz_control; publishPtzDirection comes
        // through here too.
        publish("ptz_control", p0.getDpValue());
    }

    @Override
    /** Stops the pan/tilt. */
    public void c() {
        // c() and publishPtzStop write the same point. Its report reaches listeners as a PTZ event
        // whose data is the code, through onDpUpdate's special case.
        publish("ptz_stop", true);
    }

    @Override
    public boolean isCruiseSupported() {
        return isSupported("cruise_switch");
    }

    @Override
    public boolean isAudioEnabled() {
        // A missing point reads false, so a camera without cruise_audio looks the same as one with
        // audio off.
        return toBool(getValue("cruise_audio"));
    }

    @Override
    public boolean isCruiseAvailable() {
        // isCruiseAvailable and isCruiseSupported test the same point.
        return isSupported("cruise_switch");
    }

    @Override
    public boolean isCruiseEnabled() {
        return toBool(getValue("cruise_switch"));
    }

    @Override
    public boolean isCruisePointSupported() {
        return isSupported("cruise_mode");
    }

    @Override
    public Object getCruisePoint() {
        return getValue("cruise_mode");
    }

    @Override
    public boolean isCruiseStateSupported() {
        return isSupported("cruise_time_mode");
    }

    @Override
    public Object getCruiseState() {
        return getValue("cruise_time_mode");
    }

    @Override
    public boolean isCruiseModeSupported() {
        return isSupported("cruise_time");
    }

    @Override
    public String getCruiseMode() {
        Object v = getValue("cruise_time");
        // A missing value stays null rather than becoming the text "null"; the other String
        // getters below do the same.
        return v == null ? null : String.valueOf(v);
    }

    @Override
    public boolean isWorkModeSupported() {
        return isSupported("ipc_work_mode");
    }

    @Override
    public Object getWorkMode() {
        return getValue("ipc_work_mode");
    }

    @Override
    public List<String> getPresetPointList() {
        // The preset list comes from ipc_preset_action's enum range, while setPresetPoint writes
        // ipc_preset_set.
        return range("ipc_preset_action");
    }

    @Override
    public boolean bE() {
        // bE and ag both test basic_indicator, t and bF read it, and a(boolean) and v(boolean)
        // write it.
        return isSupported("basic_indicator");
    }

    @Override
    /** The device's UI configuration (JSON text), or null. */
    public Object getUiConfig() {
        DeviceBean bean = deviceBean();
        // Comes from the bean, not from a data point, so it needs no schema entry.
        return bean == null ? null : bean.getUiConfig();
    }

    @Override
    public boolean isSleepSupported() {
        return isSupported("basic_private");
    }

    @Override
    public boolean s() {
        return toBool(getValue("basic_private"));
    }

    @Override
    public boolean isPirSupported() {
        return isSupported("pir_switch");
    }

    @Override
    public boolean isBatteryLevelSupported() {
        return isSupported("wireless_electricity");
    }

    @Override
    public boolean isDoorBellRingSupported() {
        return isSupported("doorbell_ring_exist");
    }

    @Override
    public boolean isChimeSettingsSupported() {
        return isSupported("chime_settings");
    }

    @Override
    public boolean cl() {
        // cl tests ipc_siren_volume and cp tests ipc_siren_duration, the same points as
        // isSirenVolumeSupported and isSirenDurationSupported.
        return isSupported("ipc_siren_volume");
    }

    @Override
    public boolean cp() {
        return isSupported("ipc_siren_duration");
    }

    @Override
    public boolean isVideoLayoutSupported() {
        return isSupported("ipc_video_layout");
    }

    @Override
    public boolean cz() {
        throw new UnsupportedOperationException("cz() is not bound to a data point");
    }

    @Override
    public boolean aa() {
        throw new UnsupportedOperationException("aa() is not bound to a data point");
    }

    @Override
    public boolean dr() {
        throw new UnsupportedOperationException("dr() is not bound to a data point");
    }

    @Override
    public boolean bG() {
        // bG, at, isSdCardSupported and isSdCardStatusSupported all test sd_status, and bH, P and
        // getValue() return its raw value.
        return isSupported("sd_status");
    }

    @Override
    public Object bH() {
        return getValue("sd_status");
    }

    @Override
    public boolean at() {
        return isSupported("sd_status");
    }

    @Override
    public Object P() {
        return getValue("sd_status");
    }

    @Override
    public void restartDevice(boolean p0) {
        publish("device_restart", p0);
    }

    @Override
    public ITuyaDevice aM() {
        // aM() is getDeviceRemover under the interface's name, so it also opens the instance when
        // the bean exists.
        return getDeviceRemover();
    }

    @Override
    /** Restarts a base station (restart type 1 of the settings, item 1310): the same point as a camera's restart. */
    public void restartStation(boolean p0) {
        publish("device_restart", p0);
    }

    @Override
    public boolean isStationStorageSupported() {
        // Station storage support is judged only by supported_storage.
        return isSupported("supported_storage");
    }

    @Override
    public boolean isStationReady() {
        throw new UnsupportedOperationException("isStationReady() is not bound to a data point");
    }

    @Override
    public boolean isStationActive() {
        throw new UnsupportedOperationException("isStationActive() is not bound to a data point");
    }

    @Override
    public boolean isStorageStatusSupported() {
        return isSupported("storage_status");
    }

    @Override
    public Object getStorageStatus() {
        // The raw value; requestStationStorageStatus posts the operator's reading instead.
        return getValue("storage_status");
    }

    @Override
    public Object getStationStorageUsage() {
        // The raw storage_capacity value; requestStationCapacity and the point's reports post it
        // parsed through station instead.
        return getValue("storage_capacity");
    }

    @Override
    public List<String> getChimeSettingsList() {
        // The schema's allowed values; CameraChimeModel matches getChimeSettings against
        // Stabilization dpValues, not against this list.
        return range("chime_settings");
    }

    @Override
    public Object getChimeSettings() {
        return getValue("chime_settings");
    }

    @Override
    public void setChimeSettings(Stabilization p0) {
        publish("chime_settings", p0.getDpValue());
    }

    @Override
    public Object getChimeTime() {
        return getValue("chime_time");
    }

    @Override
    public Object getChimeTimeMin() {
        // null without the point or without a min in its property; CameraChimeModel turns that
        // into 0 with toInt, and the max works the same way.
        return property("chime_time", "min");
    }

    @Override
    public Object getChimeTimeMax() {
        return property("chime_time", "max");
    }

    @Override
    public boolean isChimeTimeSupported() {
        return isSupported("chime_time");
    }

    @Override
    public boolean as() {
        return isSupported("DpCloudStorage");
    }

    @Override
    public boolean dx() {
        return isSupported("motion_switch");
    }

    @Override
    public boolean ap() {
        return isSupported("decibel_switch");
    }

    @Override
    public boolean isCryDetectOpen() {
        return toBool(getValue("cry_detection_switch"));
    }

    @Override
    public void setCryDetectEnabled(boolean p0) {
        publish("cry_detection_switch", p0);
    }

    @Override
    public boolean p() {
        // p(), isMotionMonitorOpen and isMotionSwitchOpen read motion_switch; Z, dx,
        // isMotionMonitorSupported and isMotionSwitchSupported test it.
        return toBool(getValue("motion_switch"));
    }

    @Override
    public boolean bj() {
        return toBool(getValue("motion_area_switch"));
    }

    @Override
    public boolean bk() {
        return isSupported("motion_area");
    }

    @Override
    public void setDesignatedScreenEnabled(boolean p0) {
        // The switch is motion_area_switch, while the zone itself is motion_area; both report as
        // MOTION_MONITOR.
        publish("motion_area_switch", p0);
    }

    @Override
    public boolean isVoiceVolumeSupported() {
        return isSupported("basic_device_volume");
    }

    @Override
    public boolean bZ() {
        return isSupported("mic_sensitivity");
    }

    @Override
    public boolean cf() {
        return isSupported("ipc_bright");
    }

    @Override
    public boolean cj() {
        return isSupported("ipc_contrast");
    }

    @Override
    public void release() {
        // Clears the field, so isReady turns false and the next start opens a new instance.
        if (device != null) {
            device.onDestroy();
            device = null;
        }
    }

    @Override
    public void destroy() {
        release();
    }

    @Override
    public boolean isLocalRecording() {
        throw new UnsupportedOperationException("isLocalRecording() is not bound to a data point");
    }

    @Override
    public void startLocalRecording() {
        throw new UnsupportedOperationException("startLocalRecording() is not bound to a data point");
    }

    @Override
    public void init() {
        // Same as a() and startSession(): it opens the instance and registers for reports.
        start();
    }

    @Override
    public boolean isRemoteRecording() {
        throw new UnsupportedOperationException("isRemoteRecording() is not bound to a data point");
    }

    @Override
    public boolean isRemoteSnapshot() {
        throw new UnsupportedOperationException("isRemoteSnapshot() is not bound to a data point");
    }

    @Override
    public boolean isRemoteTalk() {
        throw new UnsupportedOperationException("isRemoteTalk() is not bound to a data point");
    }

    @Override
    public Object getDoorBellPicture() {
        return getValue("doorbell_pic");
    }

    @Override
    public boolean isSupportDoorBellCall() {
        // Doorbell call support is judged by doorbell_pic, while sendDoorBellCall writes
        // ipc_doorbell_fb.
        return isSupported("doorbell_pic");
    }

    @Override
    public void sendDoorBellCall(CallState p0) {
        publish("ipc_doorbell_fb", p0.getDpValue());
    }

    @Override
    public Object getChimeRingTune() {
        return getValue("chime_ring_tune");
    }

    @Override
    public boolean isChimeRingTuneSupported() {
        return isSupported("chime_ring_tune");
    }

    @Override
    public List<String> getChimeRingTuneList() {
        return range("chime_ring_tune");
    }

    @Override
    public Object getChimeRingVolume() {
        return getValue("chime_ring_volume");
    }

    @Override
    public boolean isChimeRingVolumeSupported() {
        return isSupported("chime_ring_volume");
    }

    @Override
    public boolean isLowPowerSupported() {
        return isSupported("wireless_lowpower");
    }

    @Override
    public Object getLowPower() {
        // The raw threshold, as setThresholdValue writes it.
        return getValue("wireless_lowpower");
    }

    @Override
    public Object Q() {
        return getValue("wireless_electricity");
    }

    @Override
    public boolean isFaceRecognitionSupported() {
        return isSupported("ipc_face_recognition");
    }

    @Override
    public boolean isFlipSwitchSupported() {
        // a flip switch (FrameDirectionFunc) for a bool point, the flip modes (FrameFlipFunc) for an enum one
        return isSupported("basic_flip") && !"enum".equals(schema("basic_flip").getSchemaType());
    }

    @Override
    public boolean isFlipOpen() {
        // For an enum basic_flip the mode text is parsed as a boolean, so only a value of "true"
        // reads as open.
        return toBool(getValue("basic_flip"));
    }

    @Override
    public void setFlipEnabled(boolean p0) {
        publish("basic_flip", p0);
    }

    @Override
    public boolean isFlipModeSupported() {
        // When basic_flip exists, exactly one of the two flip checks is true; without it both are
        // false.
        return isSupported("basic_flip") && "enum".equals(schema("basic_flip").getSchemaType());
    }

    @Override
    public Object getFlipMode() {
        return getValue("basic_flip");
    }

    @Override
    public void e(boolean p0) {
        publish("basic_private", p0);
    }

    @Override
    public boolean isHumanFilterOpen() {
        return toBool(getValue("human_filter"));
    }

    @Override
    public void setHumanFilterEnabled(boolean p0) {
        publish("human_filter", p0);
    }

    @Override
    public boolean ag() {
        return isSupported("basic_indicator");
    }

    @Override
    public boolean t() {
        return toBool(getValue("basic_indicator"));
    }

    @Override
    public void a(boolean p0) {
        publish("basic_indicator", p0);
    }

    @Override
    public int getMicSensitivityValue() {
        // Read as an int through toInt, so a missing or non-numeric value gives 0;
        // getMicSensitivity gives the same value as text.
        return toInt(getValue("mic_sensitivity"));
    }

    @Override
    public List<String> getMotionIntervalList() {
        return range("motion_interval");
    }

    @Override
    public void setMotionInterval(String p0) {
        publish("motion_interval", p0);
    }

    @Override
    public Object getMotionInterval() {
        return getValue("motion_interval");
    }

    @Override
    public void l(boolean p0) {
        // Writes motion_timer_switch, the same point as setAlarmTimeEnabled and
        // setMotionTimePieceEnabled.
        publish("motion_timer_switch", p0);
    }

    @Override
    public boolean x() {
        return toBool(getValue("motion_timer_switch"));
    }

    @Override
    public boolean ad() {
        return isSupported("motion_timer_setting");
    }

    @Override
    public String z() {
        Object v = getValue("motion_timer_setting");
        // z() and getAlarmTimeValue both turn motion_timer_setting into text; getMotionTimePiece
        // returns it raw.
        return v == null ? null : String.valueOf(v);
    }

    @Override
    public Object J() {
        return getValue("motion_sensitivity");
    }

    @Override
    public boolean isMotionMonitorOpen() {
        // Same answer as p() and isMotionSwitchOpen.
        return toBool(getValue("motion_switch"));
    }

    @Override
    public boolean isMotionSensitivitySupported() {
        return isSupported("motion_sensitivity");
    }

    @Override
    public Object getMotionSensitivity() {
        return getValue("motion_sensitivity");
    }

    @Override
    public boolean isMotionMonitorSupported() {
        return isSupported("motion_switch");
    }

    @Override
    public void setMotionSwitchEnabled(boolean p0) {
        publish("motion_switch", p0);
    }

    @Override
    public boolean isMotionTimePieceSupported() {
        return isSupported("motion_timer_switch");
    }

    @Override
    public Object getMotionTimePiece() {
        return getValue("motion_timer_setting");
    }

    @Override
    public boolean isMotionTrackingOpen() {
        return toBool(getValue("motion_tracking"));
    }

    @Override
    public void setMotionTrackingEnabled(boolean p0) {
        publish("motion_tracking", p0);
    }

    @Override
    public boolean isIrNightVisionSupported() {
        return isSupported("basic_nightvision");
    }

    @Override
    public Object getIrNightVisionMode() {
        return getValue("basic_nightvision");
    }

    @Override
    public boolean isNightVisionSupported() {
        return isSupported("nightvision_mode");
    }

    @Override
    public Object getNightVisionMode() {
        return getValue("nightvision_mode");
    }

    @Override
    public boolean cX() {
        // cX and cY test and read nightvision_mode, the same as isNightVisionSupported and
        // getNightVisionMode.
        return isSupported("nightvision_mode");
    }

    @Override
    public Object cY() {
        return getValue("nightvision_mode");
    }

    @Override
    public List<String> getIrNightVisionModeList() {
        return range("basic_nightvision");
    }

    @Override
    public List<String> getNightVisionModeList() {
        return range("nightvision_mode");
    }

    @Override
    public void setObjectOutlineEnabled(boolean p0) {
        publish("ipc_object_outline", p0);
    }

    @Override
    public boolean isOnvifSupported() {
        return isSupported("onvif_switch");
    }

    @Override
    public Object getOnvifSwitch() {
        return getValue("onvif_switch");
    }

    @Override
    public void setOnvifSwitch(boolean p0) {
        // The switch's report comes back as an ON_VIF event, and the address point as ON_VIF_IP.
        publish("onvif_switch", p0);
    }

    @Override
    public Object getOnvifIp() {
        return getValue("onvif_ip_addr");
    }

    @Override
    public Object getPir() {
        return getValue("pir_switch");
    }

    @Override
    public Object R() {
        // R(), getValueObject and readPowerStatus read wireless_powermode; only readPowerStatus
        // converts it, giving 0 when it is absent.
        return getValue("wireless_powermode");
    }

    @Override
    public boolean isRecordModeSupported() {
        return isSupported("record_mode");
    }

    @Override
    public boolean isRecordSwitchSupported() {
        return isSupported("record_switch");
    }

    @Override
    public boolean isRecordSwitchOpen() {
        // A missing point reads false, so callers check isRecordSwitchSupported first to tell off
        // from missing.
        return toBool(getValue("record_switch"));
    }

    @Override
    public Object getRecordMode() {
        return getValue("record_mode");
    }

    @Override
    public boolean isRestartSupported() {
        return isSupported("device_restart");
    }

    @Override
    public boolean isSdFormatSupported() {
        // Format support is judged by sd_format alone, the point requestSdCardFormat sends.
        return isSupported("sd_format");
    }

    @Override
    public boolean isRecordLoopSupported() {
        return isSupported("record_loop");
    }

    @Override
    public boolean isRecordLoopOpen() {
        return toBool(getValue("record_loop"));
    }

    @Override
    public void setRecordLoopEnabled(boolean p0) {
        // The report comes back as an SDCARD_RECORD_LOOP_SWITCH event.
        publish("record_loop", p0);
    }

    @Override
    public boolean isMuteRecordSupported() {
        return isSupported("ipc_mute_record");
    }

    @Override
    public boolean isMuteRecordOpen() {
        return toBool(getValue("ipc_mute_record"));
    }

    @Override
    public void setMuteRecordEnabled(boolean p0) {
        publish("ipc_mute_record", p0);
    }

    @Override
    public void setRecordSwitchEnabled(boolean p0) {
        publish("record_switch", p0);
    }

    @Override
    public boolean isSdStorageSupported() {
        return isSupported("sd_storge");
    }

    @Override
    public Object getSdStorage() {
        return getValue("sd_storge");
    }

    @Override
    public boolean da() {
        return isSupported("siren_sound");
    }

    @Override
    public List<String> getSirenSoundList() {
        return range("siren_sound");
    }

    @Override
    public Object db() {
        return getValue("siren_sound");
    }

    @Override
    public boolean isSirenSwitchOpen() {
        return toBool(getValue("siren_switch"));
    }

    @Override
    public void setSirenSwitchEnabled(boolean p0) {
        // The same point as setStationEnabled; its report is an ALERT_SIREN event.
        publish("siren_switch", p0);
    }

    @Override
    public void setSoundDetectEnabled(boolean p0) {
        // decibel_switch reports as SOUND_SWITCH, while the sensitivity written by publishMode
        // reports as SOUND_SENSITIVITY.
        publish("decibel_switch", p0);
    }

    @Override
    public Object getSoundSensitivity() {
        return getValue("decibel_sensitivity");
    }

    @Override
    public boolean bF() {
        return toBool(getValue("basic_indicator"));
    }

    @Override
    public void v(boolean p0) {
        publish("basic_indicator", p0);
    }

    @Override
    public boolean bK() {
        return isSupported("storage_status");
    }

    @Override
    public void requestStationStorageStatus() {
        // Station queries are answered by the station's operators with the owner tag, not by a
        // plain value read.
        station("storage_status");
    }

    @Override
    public boolean isStationFormatSupported() {
        return isSupported("storage_format");
    }

    @Override
    public void formatStationStorage() {
        // Progress is read with requestStationFormatStatus; the command's own report arrives as
        // STATION_SD_FORMAT.
        publish("storage_format", true);
    }

    @Override
    public boolean isStationFormatStatusSupported() {
        return isSupported("storage_format_status");
    }

    @Override
    public void requestStationFormatStatus() {
        station("storage_format_status");
    }

    @Override
    public boolean isStationCapacitySupported() {
        return isSupported("storage_capacity");
    }

    @Override
    public void requestStationCapacity() {
        station("storage_capacity");
    }

    @Override
    public boolean isStationUmountSupported() {
        return isSupported("storage_umount");
    }

    @Override
    public void umountStationStorage() {
        // The report comes back as STATION_SD_UMOUNT through onDpUpdate's general branch.
        publish("storage_umount", true);
    }

    @Override
    public List<String> getVideoLayoutList() {
        return range("ipc_video_layout");
    }

    @Override
    public Object getVideoLayout() {
        return getValue("ipc_video_layout");
    }

    @Override
    public Object getVoiceVolume() {
        return getValue("basic_device_volume");
    }

    @Override
    public Object getVoiceVolumeMax() {
        return property("basic_device_volume", "max");
    }

    @Override
    public Object getVoiceVolumeMin() {
        return property("basic_device_volume", "min");
    }

    @Override
    public int getVoiceVolumeStep() {
        // A missing step gives 0, which callers then get instead of a step size.
        return toInt(property("basic_device_volume", "step"));
    }

    @Override
    public boolean isWatermarkSupported() {
        return isSupported("basic_osd");
    }

    @Override
    public boolean isWatermarkOpen() {
        return toBool(getValue("basic_osd"));
    }

    @Override
    public void setWatermarkEnabled(boolean p0) {
        publish("basic_osd", p0);
    }

    @Override
    public boolean isWdrSupported() {
        return isSupported("basic_wdr");
    }

    @Override
    public boolean isWdrOpen() {
        return toBool(getValue("basic_wdr"));
    }

    @Override
    public void setWdrEnabled(boolean p0) {
        publish("basic_wdr", p0);
    }

    @Override
    public void setSirenSound(String p0) {
        publish("siren_sound", p0);
    }

    @Override
    public void setPresetPoint(String p0) {
        publish("ipc_preset_set", p0);
    }

    @Override
    public void changeOnvifPassword(Map<String, String> p0) {
        // The whole map goes to the point as one JSON text value, not as separate fields.
        publish("onvif_change_pwd", JSON.toJSONString(p0));
    }

    @Override
    public boolean isWifiSignalSupported() {
        // Only support is offered here; the signal's reports arrive as WIFI_SIGNAL events.
        return isSupported("DpWifiSignal");
    }

    @Override
    public void bm() {
        throw new UnsupportedOperationException("bm() is not bound to a data point");
    }

    @Override
    public boolean cE() {
        throw new UnsupportedOperationException("cE() is not bound to a data point");
    }

    @Override
    public boolean bg() {
        throw new UnsupportedOperationException("bg() is not bound to a data point");
    }

    @Override
    public boolean bh() {
        throw new UnsupportedOperationException("bh() is not bound to a data point");
    }

    @Override
    public boolean cc() {
        throw new UnsupportedOperationException("cc() is not bound to a data point");
    }

    @Override
    public boolean ce() {
        throw new UnsupportedOperationException("ce() is not bound to a data point");
    }

    @Override
    /** Stops zooming. */
    public void cd() {
        // cd() and stopZoom write the same point, and the report comes back as CAMERA_STOP_FOCUS.
        publish("zoom_stop", true);
    }

    @Override
    public boolean isAlarmTimeAvailable() {
        return isSupported("motion_timer_switch");
    }

    @Override
    public boolean getAlarmTimeEnabled() {
        // Same point and result as x() and isMotionTimePieceSupported's switch, read as a boolean.
        return toBool(getValue("motion_timer_switch"));
    }

    @Override
    public boolean isAlarmTimeReady() {
        return isSupported("motion_timer_setting");
    }

    @Override
    public String getAlarmTimeValue() {
        Object v = getValue("motion_timer_setting");
        return v == null ? null : String.valueOf(v);
    }

    @Override
    public boolean isBrightnessAvailable() {
        return isSupported("ipc_bright");
    }

    @Override
    public Object getBrightnessValue() {
        return getValue("ipc_bright");
    }

    @Override
    public Object getBrightnessMin() {
        return property("ipc_bright", "min");
    }

    @Override
    public Object getBrightnessMax() {
        return property("ipc_bright", "max");
    }

    @Override
    public int getBrightnessModeValue() {
        throw new UnsupportedOperationException("getBrightnessModeValue() is not bound to a data point");
    }

    @Override
    public String getBrightnessLabelText() {
        throw new UnsupportedOperationException("getBrightnessLabelText() is not bound to a data point");
    }

    @Override
    public boolean isContrastAvailable() {
        return isSupported("ipc_contrast");
    }

    @Override
    public Object getContrastValue() {
        return getValue("ipc_contrast");
    }

    @Override
    public int getContrastModeValue() {
        throw new UnsupportedOperationException("getContrastModeValue() is not bound to a data point");
    }

    @Override
    public String getContrastLabelText() {
        throw new UnsupportedOperationException("getContrastLabelText() is not bound to a data point");
    }

    @Override
    public Object getContrastMin() {
        return property("ipc_contrast", "min");
    }

    @Override
    public Object getContrastMax() {
        return property("ipc_contrast", "max");
    }

    @Override
    public boolean isSharpnessAvailable() {
        return isSupported("ipc_sharp");
    }

    @Override
    public Object getSharpnessValue() {
        return getValue("ipc_sharp");
    }

    @Override
    public Object getSharpnessMin() {
        return property("ipc_sharp", "min");
    }

    @Override
    public Object getSharpnessMax() {
        return property("ipc_sharp", "max");
    }

    @Override
    public int getSharpnessModeValue() {
        throw new UnsupportedOperationException("getSharpnessModeValue() is not bound to a data point");
    }

    @Override
    public String getSharpnessLabelText() {
        throw new UnsupportedOperationException("getSharpnessLabelText() is not bound to a data point");
    }

    @Override
    public Object getRingStatusRaw() {
        return getValue("doorbell_ring_exist");
    }

    @Override
    public int readBatteryLevel() {
        // Converts wireless_electricity with toInt, so a missing level gives 0; Q(),
        // getBatteryPercentRaw and getStatusValue return it raw.
        return toInt(getValue("wireless_electricity"));
    }

    @Override
    public int readChargeState() {
        throw new UnsupportedOperationException("readChargeState() is not bound to a data point");
    }

    @Override
    public Object getBatteryPercentRaw() {
        return getValue("wireless_electricity");
    }

    @Override
    public int readPowerStatus() {
        return toInt(getValue("wireless_powermode"));
    }

    @Override
    public List<String> getMicSensitivityList() {
        // The schema's allowed values, as text; getMicSensitivity gives the current one in the
        // same form.
        return range("mic_sensitivity");
    }

    @Override
    public String getMicSensitivity() {
        Object v = getValue("mic_sensitivity");
        return v == null ? null : String.valueOf(v);
    }

    @Override
    public boolean isMotionSwitchSupported() {
        return isSupported("motion_switch");
    }

    @Override
    public boolean isDesignatedScreenSupported() {
        return isSupported("motion_area_switch");
    }

    @Override
    public boolean isHumanFilterSupported() {
        return isSupported("human_filter");
    }

    @Override
    public boolean isMotionTrackingSupported() {
        return isSupported("motion_tracking");
    }

    @Override
    public boolean isMotionObjectSupported() {
        return isSupported("motion_object");
    }

    @Override
    public boolean isObjectOutlineSupported() {
        return isSupported("ipc_object_outline");
    }

    @Override
    public boolean isSoundDetectSupported() {
        return isSupported("decibel_switch");
    }

    @Override
    public boolean isSoundSensitivitySupported() {
        return isSupported("decibel_sensitivity");
    }

    @Override
    public boolean isCryDetectSupported() {
        return isSupported("cry_detection_switch");
    }

    @Override
    public boolean isAlarmTimerSupported() {
        return isSupported("motion_timer_switch");
    }

    @Override
    public boolean isMotionSwitchOpen() {
        return toBool(getValue("motion_switch"));
    }

    @Override
    public boolean isSoundDetectOpen() {
        return toBool(getValue("decibel_switch"));
    }

    @Override
    public boolean isDesignatedScreenOpen() {
        return toBool(getValue("motion_area_switch"));
    }

    @Override
    public boolean isDesignatedScreenSettingSupported() {
        return isSupported("motion_area");
    }

    @Override
    public Object getDesignatedScreenSetting() {
        return getValue("motion_area");
    }

    @Override
    public void stopCruise() {
        throw new UnsupportedOperationException("stopCruise() is not bound to a data point");
    }

    @Override
    public boolean isPlaybackSupported() {
        throw new UnsupportedOperationException("isPlaybackSupported() is not bound to a data point");
    }

    @Override
    public boolean isPlaybackEnabled() {
        throw new UnsupportedOperationException("isPlaybackEnabled() is not bound to a data point");
    }

    @Override
    public boolean isSleepEnabled() {
        // Same point and result as s() and isDeviceSleeping.
        return toBool(getValue("basic_private"));
    }

    @Override
    public void stopCruiseSession() {
        throw new UnsupportedOperationException("stopCruiseSession() is not bound to a data point");
    }

    @Override
    public boolean isSupportSnapshot() {
        throw new UnsupportedOperationException("isSupportSnapshot() is not bound to a data point");
    }

    @Override
    public void startSession() {
        start();
    }

    @Override
    public boolean isDeviceOnline() {
        DeviceBean bean = deviceBean();
        // The flag must be exactly Boolean.TRUE, so a null flag or a missing bean reads offline;
        // isOnline and getIsOnline give the same answer.
        return bean != null && Boolean.TRUE.equals(bean.getIsOnline());
    }

    @Override
    public boolean hasSnapshotInfo() {
        throw new UnsupportedOperationException("hasSnapshotInfo() is not bound to a data point");
    }

    @Override
    public Object getSnapshotInfo() {
        throw new UnsupportedOperationException("getSnapshotInfo() is not bound to a data point");
    }

    @Override
    public boolean hasRecordInfo() {
        throw new UnsupportedOperationException("hasRecordInfo() is not bound to a data point");
    }

    @Override
    public Object getRecordInfo() {
        throw new UnsupportedOperationException("getRecordInfo() is not bound to a data point");
    }

    @Override
    public boolean bT() {
        throw new UnsupportedOperationException("bT() is not bound to a data point");
    }

    @Override
    public Object bU() {
        throw new UnsupportedOperationException("bU() is not bound to a data point");
    }

    @Override
    public Object bM() {
        throw new UnsupportedOperationException("bM() is not bound to a data point");
    }

    @Override
    public boolean isDeviceSleeping() {
        return toBool(getValue("basic_private"));
    }

    @Override
    public boolean isPtzSupported() {
        return isSupported("ptz_control");
    }

    @Override
    public List<String> getPtzDirectionList() {
        // The directions come from ptz_control's enum range; a bool or missing point gives an
        // empty list.
        return range("ptz_control");
    }

    @Override
    public boolean supportsRecord() {
        throw new UnsupportedOperationException("supportsRecord() is not bound to a data point");
    }

    @Override
    public boolean isAudioOn() {
        throw new UnsupportedOperationException("isAudioOn() is not bound to a data point");
    }

    @Override
    public void publishSleep(boolean p0) {
        publish("basic_private", p0);
    }

    @Override
    public void publishPtzDirection(CameraView p0) {
        // Goes through a(CameraView), which writes ptz_control.
        a(p0);
    }

    @Override
    public void publishZoom(ZoomMode p0) {
        // Goes through a(ZoomMode), which writes zoom_control.
        a(p0);
    }

    @Override
    public void publishPtzStop() {
        publish("ptz_stop", true);
    }

    @Override
    public void publishPreviewSetting(String p0) {
        throw new UnsupportedOperationException("publishPreviewSetting(String) is not bound to a data point");
    }

    @Override
    public void requestRestartStream() {
        throw new UnsupportedOperationException("requestRestartStream() is not bound to a data point");
    }

    @Override
    public boolean canSetDevId() {
        // Always true, since updateDevId below can move this manager to another device at any
        // time.
        return true;
    }

    @Override
    public void updateDevId(String p0) {
        // Listening stops on the old id before the switch and restarts on the new one; a null new
        // id leaves it stopped.
        stop();
        devId = p0;
        start();
    }

    @Override
    /** Whether a ring is paired to the doorbell ("1"), as the chime page reads it. */
    public Object W() {
        return getValue("doorbell_ring_exist");
    }

    @Override
    public boolean isSirenVolumeSupported() {
        return isSupported("ipc_siren_volume");
    }

    @Override
    public Object getSirenVolume() {
        return getValue("ipc_siren_volume");
    }

    @Override
    public int getSirenVolumeStep() {
        // The step and unit come from the point's property, so a missing step gives 0 and a
        // missing unit gives null; the duration getters below work the same way.
        return toInt(property("ipc_siren_volume", "step"));
    }

    @Override
    public String getSirenVolumeUnit() {
        Object v = property("ipc_siren_volume", "unit");
        return v == null ? null : String.valueOf(v);
    }

    @Override
    public boolean isSirenDurationSupported() {
        return isSupported("ipc_siren_duration");
    }

    @Override
    public Object getSirenDuration() {
        return getValue("ipc_siren_duration");
    }

    @Override
    public boolean isSirenTypeSupported() {
        return isSupported("siren_sound");
    }

    @Override
    public String getSirenType() {
        Object v = getValue("siren_sound");
        return v == null ? null : String.valueOf(v);
    }

    @Override
    public Object getSirenVolumeMin() {
        return property("ipc_siren_volume", "min");
    }

    @Override
    public Object getSirenVolumeMax() {
        return property("ipc_siren_volume", "max");
    }

    @Override
    public Object getSirenDurationMin() {
        return property("ipc_siren_duration", "min");
    }

    @Override
    public Object getSirenDurationMax() {
        return property("ipc_siren_duration", "max");
    }

    @Override
    public int getSirenDurationStep() {
        return toInt(property("ipc_siren_duration", "step"));
    }

    @Override
    public String getSirenDurationUnit() {
        Object v = property("ipc_siren_duration", "unit");
        return v == null ? null : String.valueOf(v);
    }

    @Override
    public boolean isDeviceMicSupported() {
        return isSupported("mic_sensitivity");
    }

    @Override
    public boolean isOnline() {
        // Same answer as isDeviceOnline and getIsOnline.
        return isDeviceOnline();
    }

    @Override
    /** Whether the battery camera is awake (wireless_awake); null when it lacks the point. */
    public Object getStatus() {
        return getValue("wireless_awake");
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    /** Wakes the battery camera (wireless_awake); its report comes back as a WIRELESS_AWAKE event. */
    public void resume() {
        // start only opens the instance early, since publish would do it too. Without a
        // wireless_awake point the request fails at once with DP_NOT_SUPPORTED.
        start();
        publish("wireless_awake", true);
    }

    @Override
    /** Whether the camera has reported its battery level (wireless_electricity). */
    public boolean isRecording() {
        return getValue("wireless_electricity") != null;
    }

    @Override
    /** The battery level in percent (wireless_electricity). */
    public Object getStatusValue() {
        return getValue("wireless_electricity");
    }

    @Override
    /** How the camera is powered (wireless_powermode). */
    public Object getValueObject() {
        return getValue("wireless_powermode");
    }

    @Override
    public boolean isReady() {
        // True from start until stop or release; a start with a null id leaves it false.
        return device != null;
    }

    /** The SD card's status (sd_status): its only caller, the doorbell's playback, reads it so. */
    @Override
    public Object getValue() {
        return getValue("sd_status");
    }

    @Override
    public boolean isSdCardSupported() {
        return isSupported("sd_status");
    }

    @Override
    public boolean isSdCardStatusSupported() {
        return isSupported("sd_status");
    }

    @Override
    public void requestSdCardStatus() {
        // The value is read twice. A missing sd_status posts null with result 2; any other value
        // goes through toInt, e.g. "1" posts 1 with result 1, and non-numeric text posts 0 with
        // result 1.
        postSd(CameraEvent.EventState.SDCARD_STATUS, getValue("sd_status") == null ? null : toInt(getValue("sd_status")));
    }

    @Override
    public void requestSdCardFormat() {
        // The outcome is posted as an SDCARD event with the FORMAT state by publishSd.
        publishSd("sd_format", CameraEvent.EventState.FORMAT);
    }

    @Override
    public void requestSdCardUnmount() {
        publishSd("sd_umount", CameraEvent.EventState.UMOUNT);
    }

    @Override
    public void requestStorageCapacity() {
        // Reads the current point without sending anything to the device.
        postStorage();
    }

    /** The card's space, read from its "total|used|free" point by the point's operator. */
    private void postStorage() {
        DeviceBean bean = deviceBean();
        Map<String, SchemaBean> byCode = new HashMap<>();
        // A missing bean gives an empty map, and the method then posts a failed REQUEST_STORAGE.
        for (SchemaBean schema : bean == null ? new java.util.ArrayList<SchemaBean>() : bean.getSchemaMap().values()) {
            byCode.put(schema.getCode(), schema);
        }
        SdStorageDp storage = bean == null ? null
                : new SdStorageDp(new com.tuya.smart.camera.devicecontrol.operate.dp.bean.CameraDeviceBean(bean, byCode));
        // SdStorageDp decides whether the point can be used; when it cannot, the failure is posted
        // as result 2 with no data.
        if (storage == null || !storage.isValid()) {
            postSd(CameraEvent.EventState.REQUEST_STORAGE, null);
            return;
        }
        // A usable point posts its parsed space with tag 0, whoever the owner is.
        storage.dispatchStorage(0);
    }

    @Override
    public boolean getIsOnline() {
        return isDeviceOnline();
    }

    @Override
    public String getName() {
        DeviceBean bean = deviceBean();
        return bean == null ? null : bean.getName();
    }

    @Override
    /** Whether the camera reports the temperature (sensor_temperature). */
    public boolean isTemperatureSupported() {
        // The temperature reports as a TEMPERATURE_SIGNAL event, while sensor_humidity below has
        // no event type and reports as DEVICE_STATUS.
        return isSupported("sensor_temperature");
    }

    @Override
    /** The temperature (sensor_temperature). */
    public Object getTemperature() {
        return getValue("sensor_temperature");
    }

    @Override
    /** Whether the camera reports the humidity (sensor_humidity). */
    public boolean isHumiditySupported() {
        return isSupported("sensor_humidity");
    }

    @Override
    /** The humidity in percent (sensor_humidity). */
    public Object getHumidity() {
        return getValue("sensor_humidity");
    }

    @Override
    public String getDevId() {
        return devId;
    }

    @Override
    public void a(PtzDirection p0) {
        throw new UnsupportedOperationException("a(PtzDirection) is not bound to a data point");
    }

    @Override
    public void a(ZoomMode p0) {
        // ZoomMode's dpValue goes to zoom_control, and its report arrives as CAMERA_FOCUS.
        publish("zoom_control", p0.getDpValue());
    }

    /** Whether the camera zooms. */
    public boolean isZoomSupported() {
        // Not part of the interface; it tests the same point a(ZoomMode) writes.
        return isSupported("zoom_control");
    }

    /** Stops the zoom. */
    public void stopZoom() {
        publish("zoom_stop", true);
    }

    @Override
    public void setPir(PirParam p0) {
        // PirParam's dpValue goes to pir_switch, and getPir returns the raw value.
        publish("pir_switch", p0.getDpValue());
    }

    @Override
    public void d() {
        throw new UnsupportedOperationException("d() is not bound to a data point");
    }

    @Override
    /** Asks for the SD card's format progress (sd_format_state); it comes back as an SD-card event. */
    public void requestSdFormatProgress() {
        // Posts the current sd_format_state without asking the device, so a missing value posts
        // result 2 at once.
        postSd(CameraEvent.EventState.PROGRESS, getValue("sd_format_state"));
    }

    @Override
    public void setFlipMode(FlipMode p0) {
        // Writes the enum form of basic_flip, while setFlipEnabled writes the bool form of the
        // same point.
        publish("basic_flip", p0.getDpValue());
    }

    @Override
    public void a(RingTone p0) {
        throw new UnsupportedOperationException("a(RingTone) is not bound to a data point");
    }

    @Override
    public void a(MatchMode p0) {
        publish("doorbell_ring_exist", p0.getDpValue());
    }

    @Override
    public void publishMode(Object p0) {
        // The argument's class picks the point. Any other class, or null, throws, e.g.
        // publishMode(null) fails with the text "publishMode(null) is not bound to a data point".
        if (p0 instanceof MotionSensitivity) {
            publish("motion_sensitivity", ((MotionSensitivity) p0).getDpValue());
        } else if (p0 instanceof SoundSensitivity) {
            publish("decibel_sensitivity", ((SoundSensitivity) p0).getDpValue());
        } else if (p0 instanceof RecordMode) {
            publish("record_mode", ((RecordMode) p0).getDpValue());
        } else {
            throw new UnsupportedOperationException("publishMode(" + p0 + ") is not bound to a data point");
        }
    }

    @Override
    public void a(CameraPtzDirectionPlaceholder p0) {
        throw new UnsupportedOperationException("a(CameraPtzDirectionPlaceholder) is not bound to a data point");
    }

    @Override
    /** Asks for the SD card's status (sd_status); it comes back as an SD-card event. */
    public void k() {
        // Same post as requestSdCardStatus: the current value with result 1, or result 2 when it
        // is missing.
        requestSdCardStatus();
    }
}
