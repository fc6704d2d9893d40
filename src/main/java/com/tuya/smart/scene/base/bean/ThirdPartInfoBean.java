/*
 * Two boolean flags, for phone and note services, written through setters and false until set.
 */
package com.tuya.smart.scene.base.bean;

public class ThirdPartInfoBean {
    private boolean hasPhoneService;
    private boolean hasNoteService;

    public void setHasPhoneService(boolean hasPhoneService) {
        this.hasPhoneService = hasPhoneService;
    }

    public void setHasNoteService(boolean hasNoteService) {
        this.hasNoteService = hasNoteService;
    }
}
