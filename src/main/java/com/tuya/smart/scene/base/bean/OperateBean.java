/*
 * One choosable option: a title and a subtitle, a key of any type that identifies it, whether it
 * is chosen, and a virtual flag with its own value string. All state comes in through setters with
 * no checks, and every field stays null or false until set.
 */
package com.tuya.smart.scene.base.bean;

public class OperateBean {
    private boolean virtualOperate;
    private String title;
    /**
     * The key is an Object, so callers compare it as they need; this class defines no equality of
     * its own.
     */
    private Object key;
    private boolean choose;
    private String virtualValue;
    private String subTitle;

    public void setVirtualOperate(boolean virtualOperate) {
        this.virtualOperate = virtualOperate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setVirtualValue(String virtualValue) {
        this.virtualValue = virtualValue;
    }

    public Object getKey() {
        return key;
    }

    public boolean isVirtualOperate() {
        return virtualOperate;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChoose() {
        return choose;
    }
}
