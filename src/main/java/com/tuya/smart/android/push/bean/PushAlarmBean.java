/*
 * Plain bean for a pushed alarm with no checks. It carries its protocol number and its payload
 * both as text (data) and as a map (datas), each set and read through its accessors.
 */
package com.tuya.smart.android.push.bean;

import java.util.Map;

/**
 * An alarm pushed through the device channel: its protocol number and what it carries.
 */
public class PushAlarmBean {
    private int protocol;
    private String data;
    private Map<String, Object> datas;

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Map<String, Object> getDatas() {
        return datas;
    }

    public void setDatas(Map<String, Object> datas) {
        this.datas = datas;
    }
}
