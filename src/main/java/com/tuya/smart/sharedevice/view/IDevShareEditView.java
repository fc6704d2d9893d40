package com.tuya.smart.sharedevice.view;

public interface IDevShareEditView {
}
