package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean;

public class StorageSign {
}
