package com.tuya.smart.android.blemesh.builder;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

/** What a SIG mesh activator needs: the devices found, the mesh, the time limit in seconds, the listener. */
public class TuyaSigMeshActivatorBuilder {
    private List<SearchDeviceBean> searchDeviceBeans;
    private int timeOut = 100;
    private SigMeshBean sigMeshBean;
    private ITuyaBlueMeshActivatorListener tuyaBlueMeshActivatorListener;

    public TuyaSigMeshActivatorBuilder setSearchDeviceBeans(List<SearchDeviceBean> searchDeviceBeans) {
        this.searchDeviceBeans = searchDeviceBeans;
        return this;
    }

    public TuyaSigMeshActivatorBuilder setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public TuyaSigMeshActivatorBuilder setSigMeshBean(SigMeshBean sigMeshBean) {
        this.sigMeshBean = sigMeshBean;
        return this;
    }

    public TuyaSigMeshActivatorBuilder setTuyaBlueMeshActivatorListener(ITuyaBlueMeshActivatorListener listener) {
        this.tuyaBlueMeshActivatorListener = listener;
        return this;
    }

    public List<SearchDeviceBean> getSearchDeviceBeans() {
        return searchDeviceBeans;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public SigMeshBean getSigMeshBean() {
        return sigMeshBean;
    }

    public ITuyaBlueMeshActivatorListener getTuyaBlueMeshActivatorListener() {
        return tuyaBlueMeshActivatorListener;
    }
}
