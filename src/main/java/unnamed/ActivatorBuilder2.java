package unnamed;

import android.content.Context;

import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.hardware.bean.HgwBean;

/**
 * Settings of one pairing session for ActiveManager: the mode picks the use case, the rest is
 * what the modes need (Wi-Fi credentials and token, home, device uuid/id, gateway, listener).
 * The time limit is in seconds.
 */
public class ActivatorBuilder2 {
    private Context context;
    private ActivatorMode activatorMode;
    private String ssid;
    private String password;
    private String token;
    private String uuid;
    private String devId;
    private long homeId;
    private long timeOut = 100;
    private HgwBean hgwBean;
    private ITyDeviceActiveListener listener;

    public ActivatorBuilder2 setContext(Context context) { this.context = context; return this; }
    public ActivatorBuilder2 setMode(ActivatorMode mode) { this.activatorMode = mode; return this; }
    public ActivatorBuilder2 setActiveMode(ActivatorMode mode) { return setMode(mode); }
    public ActivatorBuilder2 setSsid(String ssid) { this.ssid = ssid; return this; }
    public ActivatorBuilder2 setPassword(String password) { this.password = password; return this; }
    public ActivatorBuilder2 setToken(String token) { this.token = token; return this; }
    public ActivatorBuilder2 setUuid(String uuid) { this.uuid = uuid; return this; }
    public ActivatorBuilder2 setDevId(String devId) { this.devId = devId; return this; }
    public ActivatorBuilder2 setHomeId(long homeId) { this.homeId = homeId; return this; }
    /** The home the devices join; callers pass it under this name (ActivatorStore.getServerTime()). */
    public ActivatorBuilder2 setServerTime(long homeId) { return setHomeId(homeId); }
    public ActivatorBuilder2 setTimeout(long timeOut) { this.timeOut = timeOut; return this; }
    public ActivatorBuilder2 setHgwBean(HgwBean hgwBean) { this.hgwBean = hgwBean; return this; }
    public ActivatorBuilder2 setListener(ITyDeviceActiveListener listener) { this.listener = listener; return this; }

    public Context getContext() { return context; }
    public ActivatorMode getActivatorMode() { return activatorMode; }
    public String getSsid() { return ssid; }
    public String getPassword() { return password; }
    public String getToken() { return token; }
    public String getUuid() { return uuid; }
    public String getDevId() { return devId; }
    public long getHomeId() { return homeId; }
    public long getTimeOut() { return timeOut; }
    public HgwBean getHgwBean() { return hgwBean; }
    public ITyDeviceActiveListener getListener() { return listener; }
}
