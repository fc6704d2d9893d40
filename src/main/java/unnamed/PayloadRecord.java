package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Payload record
 * Container for payload JSON object with key and code
 */
public class PayloadRecord {
    /**
     * Same shape as PayloadEntry; only the payload is exposed and key and code stay internal.
     */
    private final String key;
    private final Integer code;
    private JSONObject payload;

    /**
     * Constructor for PayloadRecord
     *
     * @param key Record key
     * @param payload Payload JSON object
     * @param code Status code
     */
    public PayloadRecord(String key, JSONObject payload, Integer code) {
        this.key = key;
        this.payload = payload;
        this.code = code;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
