/*
 * Plain holder for an image or icon choice page. It adds an array of image uri strings and a
 * colour-filter flag to the inherited fields, and checks nothing itself.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * An image (or icon) choice page: the image uris; icons may be tinted with the theme colour.
 */
public class ContentTypeChooseImageBean extends AbsContentTypeViewBean {

    private String[] imageUris;

    private boolean needColorFilter;

    public String[] getImageUris() {
        return imageUris;
    }

    public void setImageUris(String[] imageUris) {
        this.imageUris = imageUris;
    }

    public boolean isNeedColorFilter() {
        return needColorFilter;
    }

    public void setNeedColorFilter(boolean needColorFilter) {
        this.needColorFilter = needColorFilter;
    }
}
