/*
 * An asynchronous API for one home's emergency contacts, with every answer delivered through its
 * callback.
 */
package com.tuya.smart.optimus.security.base.api.iview;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean;

import java.util.ArrayList;

/**
 * Emergency contacts of one home: add one, save the list, delete by id,
 * and the list.
 */
public interface ITuyaSecurityEmergency {
    /**
     * Takes loose fields rather than a bean, and answers with the created EmergencyContactBean.
     * Deleting, by contrast, takes integer ids of the kind EmergencyContactBean.getId holds.
     */
    void addContact(String name, String mobile, String email, String iso2, Integer type, ITuyaResultCallback<EmergencyContactBean> callback);

    void saveContacts(ArrayList<EmergencyContactBean> contactList, ITuyaResultCallback<Boolean> callback);

    void deleteContacts(ArrayList<Integer> ids, ITuyaResultCallback<Boolean> callback);

    void getContacts(ITuyaResultCallback<ArrayList<EmergencyContactBean>> callback);
}
