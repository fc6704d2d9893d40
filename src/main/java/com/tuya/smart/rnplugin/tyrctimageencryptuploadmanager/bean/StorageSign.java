package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean;

/**
 * A signed upload slot for a panel file: the SDK's StorageSign (url, headers with cloudKey and
 * localKey).
 */
public class StorageSign extends com.tuya.sdk.user.bean.StorageSign {
}
