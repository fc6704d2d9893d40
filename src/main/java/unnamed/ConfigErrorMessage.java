/*
 * A mutable holder for a gateway id, an error key and a trace id, each set and read through plain
 * accessors; PROTOCOL is one static constant shared by all messages, not per message.
 */
package unnamed;

/** A gateway's report that a sub-device failed to join (device channel); the cloud explains the error key. */
public class ConfigErrorMessage {
    public static final int PROTOCOL = 0x1A6;

    private String gwId;
    private String errorKey;
    private String traceId;

    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }
    public String getErrorKey() { return errorKey; }
    public void setErrorKey(String errorKey) { this.errorKey = errorKey; }
    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
}
