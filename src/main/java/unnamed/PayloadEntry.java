package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Payload entry
 * Contains key, payload JSON object, and code
 */
public class PayloadEntry {
    /**
     * Only the payload has a getter; key and code are set once and not exposed.
     */
    private final String key;
    private final Integer code;
    /**
     * The payload field is not final but has no setter.
     */
    private JSONObject payload;

    /**
     * Constructor for PayloadEntry
     *
     * @param key Entry key
     * @param payload Payload JSON object
     * @param code Status code
     */
    public PayloadEntry(String key, JSONObject payload, Integer code) {
        this.key = key;
        this.payload = payload;
        this.code = code;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
