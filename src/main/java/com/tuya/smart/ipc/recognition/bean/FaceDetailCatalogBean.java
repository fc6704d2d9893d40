/*
 * Immutable pairing of a date label with its sightings; the list itself is held by reference, so
 * its contents can still change.
 */
package com.tuya.smart.ipc.recognition.bean;

import java.util.List;

/** The sightings of a face on one date. */
public class FaceDetailCatalogBean {
    private final List<FaceRecordAllBean> beanList;
    /**
     * A label string stored as given, not parsed.
     */
    private final String date;

    public FaceDetailCatalogBean(List<FaceRecordAllBean> beanList, String date) {
        this.beanList = beanList;
        this.date = date;
    }

    public List<FaceRecordAllBean> getBeanList() {
        return beanList;
    }

    public String getDate() {
        return date;
    }
}
