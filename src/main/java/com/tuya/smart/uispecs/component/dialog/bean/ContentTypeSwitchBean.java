/*
 * Holder for a switch page that records the first state it was given next to the current one, and
 * maps each state to its label.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import java.util.Map;

/**
 * A switch page: its state, and the text shown for each state. getFirst is the state the page
 * opened with.
 */
public class ContentTypeSwitchBean extends AbsContentTypeViewBean {

    private boolean chooseStatus;

    /**
     * A Boolean, so that null can mean not yet set; the first setChooseStatus call fills it and
     * later calls leave it alone.
     */
    private Boolean first;

    private Map<Boolean, String> switchStatus;

    public boolean isChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(boolean chooseStatus) {
        if (first == null) {
            first = chooseStatus;
        }
        this.chooseStatus = chooseStatus;
    }

    public boolean getFirst() {
        // Before any setChooseStatus call this returns the default, false.
        return first == null ? chooseStatus : first;
    }

    public Map<Boolean, String> getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(Map<Boolean, String> switchStatus) {
        this.switchStatus = switchStatus;
    }
}
