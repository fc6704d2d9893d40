/*
 * Pairs a view's xpath with the url it showed. Both strings start null and are stored as given,
 * with no checks.
 */
package com.tuya.android.tracker.core.db;

/**
 * The resource (image url) shown by the view at an xpath.
 */
public class ViewResBean {

    private String viewPath;

    private String resUrl;

    public String getViewPath() {
        return viewPath;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = viewPath;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

}
