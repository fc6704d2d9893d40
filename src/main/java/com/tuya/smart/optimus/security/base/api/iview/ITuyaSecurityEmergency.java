package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean;

import java.util.ArrayList;

/**
 * Emergency contacts of one home: a(name, mobile, email, iso2, type, callback) add one,
 * a(list, callback) save the list, b(ids, callback) delete by id, a(callback) the list.
 */
public interface ITuyaSecurityEmergency {
    void a(String name, String mobile, String email, String iso2, Integer type, ITuyaResultCallback<EmergencyContactBean> callback);

    void a(ArrayList<EmergencyContactBean> contactList, ITuyaResultCallback<Boolean> callback);

    void b(ArrayList<Integer> ids, ITuyaResultCallback<Boolean> callback);

    void a(ITuyaResultCallback<ArrayList<EmergencyContactBean>> callback);
}
