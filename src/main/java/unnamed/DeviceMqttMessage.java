/*
 * A plain message holder whose setters each return the same instance, so a message is built by
 * chaining calls.
 */
package unnamed;

/** A message to a device on the device channel: payload, protocol number, key and sequences. */
public class DeviceMqttMessage {
    /**
     * Only data, protocol and devId have getters; the other fields can be set but not read back
     * through this class.
     */
    private Object data;
    private String localKey;
    private String pv;
    private int protocol;
    private String devId;
    private int sequence;
    private int originSequence;
    private int sendSequence;
    /**
     * The timestamp is held as an int, not a long.
     */
    private int timestamp;

    public DeviceMqttMessage setData(Object data) { this.data = data; return this; }
    public DeviceMqttMessage setLocalKey(String localKey) { this.localKey = localKey; return this; }
    public DeviceMqttMessage setPv(String pv) { this.pv = pv; return this; }
    public DeviceMqttMessage setProtocol(int protocol) { this.protocol = protocol; return this; }
    public DeviceMqttMessage setDevId(String devId) { this.devId = devId; return this; }
    public DeviceMqttMessage setSequence(int sequence) { this.sequence = sequence; return this; }
    public DeviceMqttMessage setOriginSequence(int originSequence) { this.originSequence = originSequence; return this; }
    public DeviceMqttMessage setSendSequence(int sendSequence) { this.sendSequence = sendSequence; return this; }
    public DeviceMqttMessage setTimestamp(int timestamp) { this.timestamp = timestamp; return this; }

    public Object getData() { return data; }
    public int getProtocol() { return protocol; }
    public String getDevId() { return devId; }
}
