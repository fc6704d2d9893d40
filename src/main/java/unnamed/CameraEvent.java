/*
 * Carries one camera outcome from the posting helpers to the bus listeners. The device id and
 * event type are fixed at construction. Every other field is filled by chained setters that change
 * this object and return it. In the posting helpers a result of 1 marks success and 2 marks
 * failure. An event built only through the constructor keeps result 0, no state, no action, null
 * data and owner hash 0. Many getters are aliases that return the same field, so changing what a
 * field means changes every alias with it.
 */
package unnamed;

/**
 * An event about one camera device, posted on the SDK event bus: what happened (type), in which
 * phase (state or dp action), whether it worked (result 1 = success), and its payload.
 */
public class CameraEvent {

    public enum EventType {
        ALERT_SIREN, ANTI_FLICKER, BULB, CALIBRATION, CAMERA_FOCUS, CAMERA_STOP_FOCUS,
        CAMERA_WORK_MODE, CHIME_SIGNAL, CHIME_TIME_SIGNAL, CLOUD_STORAGE, CLOUD_VIDEO, CONNECT, NVR_PREVIEW,
        CRY_SOUND, DEVICE_REMOVE, DEVICE_RESTART, DEVICE_STATUS, DEVICE_UPDATE, DISPLAY_BRIGHT,
        DISPLAY_CONTRAST, DISPLAY_SHARPNESS, DOOE_BELL_RING_EXIST_STATUS, DOOR_BELL_PICTURE,
        DOOR_BELL_RING_SOUNDS_SELECT, DOOR_BELL_RING_VOLUME, ELECTRIC, ELECTRIC_LOCK,
        ELECTRIC_LOW_POWER_TIP, ELECTRIC_MODE, FIRMWARE_UPGRADE, FRAME_DATA, FRAME_DIRECTION,
        FRAME_FLIP, HUNAN_FILTER, INDICATOR_LIGHT, IPC_AP_MODE, IPC_AP_SWITCH, IPC_AP_SYNC_TIME,
        IPC_DOORBELL_FEEDBACK, IPC_DOORBELL_REMOTE_UNLOCK, IPC_DOORBELL_REMOTE_UNLOCK_BLUETOOTH,
        IPC_DOORBELL_REMOTE_UNLOCK_MONITOR, IPC_DOORBELL_REMOTE_UNLOCK_REQUEST,
        IPC_DOORBELL_REMOTE_UNLOCK_RESULT, IR_NIGHT_VISION_MODE, LLL_FULL_COLOR, MEMORY_POINT,
        MIC_SENSITIVITY_SETTING, MOTION_MONITOR, MOTION_TRACKING, NETWORK_STATUS, NIGHT_VISION_MODE,
        OBJECT_OUTLINE, ON_VIF, ON_VIF_CHANGE_PWD, ON_VIF_IP, PET_FILTER, PIR, PLAYBACK_DATA,
        PRESET_ACTION, PRESET_SET, PREVIEW, PTZ, RECORD_MODEL, RECORD_OPERATION, RECORD_RESULT,
        SDCARD, SDCARD_RECORD_LOOP_SWITCH, SDCARD_RECORD_MUTE_SWITCH, SDCARD_RECORD_SWITCH, SESSION,
        SIREN_DURATION, SIREN_SOUND, SIREN_VOLUME, SLEEP, SNAP_OPERATION, SOUND_SENSITIVITY,
        SOUND_SWITCH, STATION_ALERT_SIREN, STATION_DEVICE_RESTART, STATION_INDICATOR,
        STATION_SD_FORMAT, STATION_SD_FORMAT_STATE, STATION_SD_STATUS, STATION_SD_STORAGE,
        STATION_SD_UMOUNT, STATION_STORAGE_CUR_SET, STATION_STORAGE_SUPPORT, TALK_OPERATION,
        TALK_RESULT, TEMPERATURE_SIGNAL, TRIGGER_SIREN, VIDEO_LAYOUT, VOICE_VOLUME_SETTING,
        WATERMARK, WDR, WIFI_SIGNAL, WIFI_SWITCH, WIRELESS_AWAKE
    }

    /**
     * Every DpAction name except ALL_TIME also appears here. CameraEventTracker copies an action
     * into the state by name, so renaming a constant on only one side leaves such events with a
     * null state.
     */
    public enum EventState {
        CONTROLBORAD_REQUEST_DAY, CONTROLBORAD_START_PLAY, CONTROLBORAD_STOP_PLAY,
        CONTROLBORAD_STOP_PLAYBACK, FORMAT, MEMORY_POINT_CRUISE_MODE, MEMORY_POINT_CRUISE_SETTING,
        MEMORY_POINT_CRUISE_STATUS, MEMORY_POINT_OPERATE, MEMORY_POINT_TIME_CRUISE_MODE,
        MEMORY_POINT_TIME_SETTING, MOTION_SCREEN_SETTING, MOTION_SWITCH, NONE, OVER, PAUSE,
        PROGRESS, RECORD_NATIVE, REQUEST_DAY_DATE, REQUEST_STATUS, REQUEST_STORAGE, RESUME,
        SDCARD_STATUS, SET_STATUS, START, STOP, SWITCH, TIME_PIECE, UMOUNT, VIDEO_INFO
    }

    /**
     * Only ALL_TIME has no EventState of the same name, so events carrying it get no state from
     * the tracker.
     */
    public enum DpAction {
        ALL_TIME, CONTROLBORAD_REQUEST_DAY, CONTROLBORAD_START_PLAY, CONTROLBORAD_STOP_PLAY,
        CONTROLBORAD_STOP_PLAYBACK, FORMAT, PROGRESS, REQUEST_STORAGE, SDCARD_STATUS, START, STOP,
        SWITCH, TIME_PIECE, UMOUNT
    }

    private final String devId;
    private final EventType eventType;
    /**
     * Fields from here down can change after creation and keep Java defaults until a setter runs:
     * null for objects, 0 for result and ownerHash.
     */
    private EventState eventState;
    private DpAction dpAction;
    /**
     * The posting helpers use 1 for success and 2 for failure, and the channel and code getters
     * return this same number.
     */
    private int result;
    /**
     * Holds the success payload; getErrorData returns this same field.
     */
    private Object data;
    private String errorCode;
    private String errorMsg;
    private int ownerHash;

    /**
     * The two identity fields are final, so an event cannot be moved to another device or type
     * after creation.
     */
    public CameraEvent(String devId, EventType eventType) {
        this.devId = devId;
        this.eventType = eventType;
    }

    /**
     * Setters return this same instance, so a chain such as new CameraEvent(id,
     * type).setResult(1).setData(x) builds one object. Calling a setter after the event is posted
     * changes what later readers of that object see.
     */
    public CameraEvent setEventState(EventState eventState) {
        this.eventState = eventState;
        return this;
    }

    public CameraEvent setDpAction(DpAction dpAction) {
        this.dpAction = dpAction;
        return this;
    }

    public CameraEvent setResult(int result) {
        this.result = result;
        return this;
    }

    public CameraEvent setData(Object data) {
        this.data = data;
        return this;
    }

    /**
     * Sets both texts at once without touching result, which lets postDpEvent carry a dp id in the
     * message of a success event.
     */
    public CameraEvent setError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        return this;
    }

    public CameraEvent setOwnerHash(int ownerHash) {
        this.ownerHash = ownerHash;
        return this;
    }

    /** The device id. */
    public String c() {
        return devId;
    }

    public String getDevId() {
        return devId;
    }

    public EventType d() {
        return eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public EventType getType() {
        return eventType;
    }

    public EventState getEventState() {
        return eventState;
    }

    public EventState getState() {
        return eventState;
    }

    public DpAction getDpAction() {
        return dpAction;
    }

    public DpAction getAction() {
        return dpAction;
    }

    public int getResult() {
        return result;
    }

    public int getResultCode() {
        return result;
    }

    public int getStatus() {
        return result;
    }

    /** The recorder channel an NVR event is about. */
    public int getChannel() {
        return result;
    }

    /** The error code of a failed connection. */
    public int getCode() {
        return result;
    }

    public Object f() {
        return data;
    }

    public Object getData() {
        return data;
    }

    public Object getPayload() {
        return data;
    }

    public Object getValue() {
        return data;
    }

    public Object getErrorData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorMessage() {
        return errorMsg;
    }

    public String getErrorInfo() {
        return errorMsg;
    }

    /** Identity hash of the object that asked for the operation, 0 when posted by the device. */
    public int getOwnerHash() {
        return ownerHash;
    }

    public int getSourceId() {
        return ownerHash;
    }

    public int getSenderId() {
        return ownerHash;
    }

    public int getCallerId() {
        return ownerHash;
    }

    public int getCallerHash() {
        return ownerHash;
    }

    public int getCallerHashCode() {
        return ownerHash;
    }

    public int getRequesterId() {
        return ownerHash;
    }

    public int getRequesterHash() {
        return ownerHash;
    }

    /**
     * Prints devId, type, state, action, result and data only, leaving out the error texts and
     * owner hash; data is printed through its own toString.
     */
    @Override
    public String toString() {
        return "CameraEvent{devId=" + devId + ", type=" + eventType + ", state=" + eventState
                + ", action=" + dpAction + ", result=" + result + ", data=" + data + "}";
    }
}
