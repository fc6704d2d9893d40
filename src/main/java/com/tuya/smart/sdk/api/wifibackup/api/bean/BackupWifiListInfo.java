/*
 * Inherits devId and tId from BaseInfo; maxNum is kept as a String, not a number.
 */
package com.tuya.smart.sdk.api.wifibackup.api.bean;

import java.util.List;

/**
 * A device's backup networks and how many it can keep.
 */
public class BackupWifiListInfo extends BaseInfo {
    public String maxNum;
    public List<BackupWifiBean> backupList;
}
