package com.tuya.smart.android.blemesh.builder;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.List;

/**
 * What a mesh activator needs: the devices found, the mesh they join, the home, the Wi-Fi the
 * gateway devices go online through, the protocol version, the time limit in seconds and the
 * listener.
 */
public class TuyaBlueMeshActivatorBuilder {
    private String wifiSsid;
    private String wifiPassword;
    private List<SearchDeviceBean> searchDeviceBeans;
    private String version;
    private BlueMeshBean blueMeshBean;
    private long homeId;
    private int timeOut = 100;
    private ITuyaBlueMeshActivatorListener tuyaBlueMeshActivatorListener;

    public TuyaBlueMeshActivatorBuilder setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setSearchDeviceBeans(List<SearchDeviceBean> searchDeviceBeans) {
        this.searchDeviceBeans = searchDeviceBeans;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setBlueMeshBean(BlueMeshBean blueMeshBean) {
        this.blueMeshBean = blueMeshBean;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setTuyaBlueMeshActivatorListener(ITuyaBlueMeshActivatorListener listener) {
        this.tuyaBlueMeshActivatorListener = listener;
        return this;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public List<SearchDeviceBean> getSearchDeviceBeans() {
        return searchDeviceBeans;
    }

    public String getVersion() {
        return version;
    }

    public BlueMeshBean getBlueMeshBean() {
        return blueMeshBean;
    }

    public long getHomeId() {
        return homeId;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public ITuyaBlueMeshActivatorListener getTuyaBlueMeshActivatorListener() {
        return tuyaBlueMeshActivatorListener;
    }
}
