package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * Payload wrapper
 * Container for JSON payload data
 */
public class PayloadWrapper {
    /**
     * The no-argument constructor leaves the payload null, and there is no setter.
     */
    private JSONObject payload;

    public JSONObject getPayload() {
        return payload;
    }

    public PayloadWrapper() {
    }

    public PayloadWrapper(JSONObject payload) {
        this.payload = payload;
    }
}
