package com.tuya.smart.uispecs.component;

public class CheckBox {
    private Boolean checkedImmediately;

    public void setCheckedImmediately(Boolean checkedImmediately) {
        this.checkedImmediately = checkedImmediately;
    }
}
