/*
 * Inserts, updates, looks up by xpath and clears view resource records.
 */
package com.tuya.android.tracker.core.db;

/**
 * Keeps the resources shown by views, by the views' xpath.
 */
public interface ViewResDao {

    void insertViewRes(ViewResBean viewResBean);

    void updateViewRes(ViewResBean viewResBean);

    ViewResBean queryViewRes(String path);

    void clearViewRes();
}
