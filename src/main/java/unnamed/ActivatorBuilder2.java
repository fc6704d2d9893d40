/*
 * Every setter returns this, so a session is built as one chain and then read back through the
 * getters by whoever runs the pairing. Many setters are aliases: setMode, setActiveMode,
 * setActiveModel and a(ActivatorMode) all write activatorMode, and setGwId writes the same devId
 * as setDevId, so the last call wins. Nothing is checked when values are set. A field a mode needs
 * but nobody set stays null, or 0 for homeId.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.activator.core.api.listener.ITyDeviceActiveListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.home.sdk.bean.LightningSearchBean;

import java.util.List;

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
    /**
     * The default of 100 applies unless setTimeout or a(long) replaces it.
     */
    private long timeOut = 100;
    private HgwBean hgwBean;
    private ITyDeviceActiveListener listener;
    private String apiName;
    private List<String> devIds;
    private List<SearchDeviceBean> searchDeviceBeans;
    private List<LightningSearchBean> lightningSearchBeanList;

    /**
     * The context is stored as given; an Activity passed here stays reachable for as long as the
     * builder lives.
     */
    public ActivatorBuilder2 setContext(Context context) { this.context = context; return this; }
    public ActivatorBuilder2 setMode(ActivatorMode mode) { this.activatorMode = mode; return this; }
    public ActivatorBuilder2 setActiveMode(ActivatorMode mode) { return setMode(mode); }
    public ActivatorBuilder2 setSsid(String ssid) { this.ssid = ssid; return this; }
    /**
     * The Wi-Fi password is held as a plain String and returned unchanged by getPassword.
     */
    public ActivatorBuilder2 setPassword(String password) { this.password = password; return this; }
    public ActivatorBuilder2 setToken(String token) { this.token = token; return this; }
    public ActivatorBuilder2 setUuid(String uuid) { this.uuid = uuid; return this; }
    public ActivatorBuilder2 setDevId(String devId) { this.devId = devId; return this; }
    /**
     * Stays 0 until set.
     */
    public ActivatorBuilder2 setHomeId(long homeId) { this.homeId = homeId; return this; }
    /** The home the devices join; callers pass it under this name (ActivatorStore.getServerTime()). */
    public ActivatorBuilder2 setServerTime(long homeId) { return setHomeId(homeId); }
    public ActivatorBuilder2 setTimeout(long timeOut) { this.timeOut = timeOut; return this; }
    public ActivatorBuilder2 setHgwBean(HgwBean hgwBean) { this.hgwBean = hgwBean; return this; }
    public ActivatorBuilder2 setListener(ITyDeviceActiveListener listener) { this.listener = listener; return this; }

    public ActivatorBuilder2 setApiName(String apiName) { this.apiName = apiName; return this; }
    public ActivatorBuilder2 setDevIds(List<String> devIds) { this.devIds = devIds; return this; }
    /**
     * Lists are stored by reference, so later changes to the caller's list show through the
     * getters.
     */
    public ActivatorBuilder2 setSearchDeviceBeans(List<SearchDeviceBean> beans) { this.searchDeviceBeans = beans; return this; }
    public ActivatorBuilder2 setLightningSearchBeanList(List<LightningSearchBean> beans) { this.lightningSearchBeanList = beans; return this; }
    /**
     * Alias of setLightningSearchBeanList.
     */
    public ActivatorBuilder2 setLightningBeans(List<LightningSearchBean> beans) { return setLightningSearchBeanList(beans); }
    /** A gateway's sub-devices pair through the gateway's device id. */
    public ActivatorBuilder2 setGwId(String gwId) { return setDevId(gwId); }
    public ActivatorBuilder2 setActiveModel(ActivatorMode mode) { return setMode(mode); }

    // The short forms some callers use.
    public ActivatorBuilder2 a(Context context) { return setContext(context); }
    /**
     * Overloads are picked by argument type. a(5) with an int literal widens to a(long) and sets
     * the timeout, while a("home") sets the SSID. Likewise b(5) sets homeId and b("x") sets the
     * password, so the type of the argument decides which field changes.
     */
    public ActivatorBuilder2 a(ActivatorMode mode) { return setMode(mode); }
    /**
     * a(long) sets the timeout, unlike b(long), which sets the home id.
     */
    public ActivatorBuilder2 a(long timeOut) { return setTimeout(timeOut); }
    public ActivatorBuilder2 a(HgwBean hgwBean) { return setHgwBean(hgwBean); }
    public ActivatorBuilder2 a(ITyDeviceActiveListener listener) { return setListener(listener); }
    public ActivatorBuilder2 a(String ssid) { return setSsid(ssid); }
    public ActivatorBuilder2 b(String password) { return setPassword(password); }
    public ActivatorBuilder2 b(long homeId) { return setHomeId(homeId); }
    public ActivatorBuilder2 b(List<String> devIds) { return setDevIds(devIds); }
    public ActivatorBuilder2 c(String token) { return setToken(token); }
    public ActivatorBuilder2 d(String devId) { return setDevId(devId); }
    /**
     * e(String) sets uuid and d(String) sets devId. Both take a String, so swapping the letters
     * silently stores the value in the wrong field.
     */
    public ActivatorBuilder2 e(String uuid) { return setUuid(uuid); }

    public Context getContext() { return context; }
    public ActivatorMode getActivatorMode() { return activatorMode; }
    public String getSsid() { return ssid; }
    public String getPassword() { return password; }
    public String getToken() { return token; }
    public String getUuid() { return uuid; }
    public String getDevId() { return devId; }
    public long getHomeId() { return homeId; }
    /**
     * Returns 100 when setTimeout never ran.
     */
    public long getTimeOut() { return timeOut; }
    public HgwBean getHgwBean() { return hgwBean; }
    public ITyDeviceActiveListener getListener() { return listener; }
    /**
     * apiName is only stored and returned here.
     */
    public String getApiName() { return apiName; }
    /** The device (or gateway) id: GPRS devices bind by it. */
    public String getDeviceId() { return devId; }
    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<String> getDevIds() { return devIds; }
    public List<SearchDeviceBean> getSearchDeviceBeans() { return searchDeviceBeans; }
    public List<LightningSearchBean> getLightningSearchBeanList() { return lightningSearchBeanList; }
}
