/*
 * A plain mutable holder with no checks: every field starts as null or 0 and returns exactly what
 * its setter last received. Nothing ties the fields together, so the code that builds a command
 * decides which ones are filled.
 */
package unnamed;

/** A data point command for one LAN device (or its sub-device cid / group mbid). */
public class ControlRequest {
    private String devId;
    private String gwId;
    private int type;
    /**
     * The data points are held as a string and are not parsed or checked here.
     */
    private String dps;
    private String version;
    private String localKey;
    private int seq;
    private String cid;
    private String mbid;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getGwId() { return gwId; }
    public void setGwId(String gwId) { this.gwId = gwId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDps() { return dps; }
    public void setDps(String dps) { this.dps = dps; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getLocalKey() { return localKey; }
    public void setLocalKey(String localKey) { this.localKey = localKey; }
    public int getSeq() { return seq; }
    public void setSeq(int seq) { this.seq = seq; }
    public String getCid() { return cid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getMbid() { return mbid; }
    public void setMbid(String mbid) { this.mbid = mbid; }
}
