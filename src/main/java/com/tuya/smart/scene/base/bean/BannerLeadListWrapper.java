/*
 * Wraps a public, untyped list of banner lead items.
 */
package com.tuya.smart.scene.base.bean;

public class BannerLeadListWrapper {
    public java.util.List<Object> bannerLeadList;


}
