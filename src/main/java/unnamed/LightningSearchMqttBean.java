/*
 * Plain mutable holder with no checks or derived values. Each of the four fields stays null until
 * its setter runs, so readers must allow for a report that lacks any of them.
 */
package unnamed;

/** A gateway's report of a device it heard during a lightning search (device channel). */
public class LightningSearchMqttBean {
    public static final int PROTOCOL = 0x1A2;

    private String uuid;
    private String pid;
    private String mac;
    private String serverId;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
}
