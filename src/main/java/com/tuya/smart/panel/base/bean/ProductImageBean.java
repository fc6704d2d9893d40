package com.tuya.smart.panel.base.bean;

import java.util.List;

/**
 * A group of pictures a product offers for its device icon: the group's tag and the picture URLs.
 */
public class ProductImageBean {
    private String tag;
    private List<String> urlList;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
