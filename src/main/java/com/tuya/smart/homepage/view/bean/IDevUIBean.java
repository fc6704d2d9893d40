package com.tuya.smart.homepage.view.bean;


public interface IDevUIBean {

    void getId();

    void getCopy();
}
