/*
 * Holds a push message's type and its raw data map, which handlePushData reads.
 */
package unnamed;

import java.util.Map;

public class PushMessage {
    private String type;
    private Map data;
    public PushMessage(String type, Map data) {
        this.type = type;
        this.data = data;
    }

    public Map getData() {
        return data;
    }
}
