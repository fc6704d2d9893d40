/*
 * Plain data holder for one command: setters store the device id, type, data points, version and
 * local key, and getters return them unchanged, with no checks or defaults.
 */
package unnamed;

import java.util.Map;

/** A data point command for one LAN device in the plain (normal) scheme. */
public class NormalControlRequest {
    private String devId;
    private int type;
    private Map<String, Object> dps;
    private String version;
    private String localKey;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public Map<String, Object> getDps() { return dps; }
    /**
     * The map reference is stored as given, so later changes the caller makes to it show through
     * getDps.
     */
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getLocalKey() { return localKey; }
    public void setLocalKey(String localKey) { this.localKey = localKey; }
}
