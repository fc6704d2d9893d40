package com.tuya.smart.deviceconfig.data.imodel;

import com.tuya.smart.deviceconfig.data.callback.IDataCallBack;

/** Binds a device that is online by itself to a home: by its token (a) or as an NB-IoT device (b). */
public interface IDeviceBindModel {
    void a(long gid, String token, String timezoneId, IDataCallBack callBack);

    void b(long gid, String token, String timezoneId, IDataCallBack callBack);

    /** Cancels the requests. */
    void a();
}
