/*
 * Exposes emergency-contact management for a home by forwarding calls, with the stored home id, to
 * EmergencyContactModel. A single shared instance is used, so each getInstance call replaces the
 * home id that every earlier holder uses on its next call.
 */
package unnamed;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.security.base.api.bean.emergency.EmergencyContactBean;
import com.tuya.smart.optimus.security.base.api.iview.ITuyaSecurityEmergency;

import java.util.ArrayList;

public class SecurityEmergencyApi implements ITuyaSecurityEmergency {

    /**
     * The only state the contact methods read; it stays 0 until getInstance runs.
     */
    private long homeId = 0;
    private EmergencyContactModel emergencyModel = new EmergencyContactModel();

    private SecurityEmergencyApi() {
    }

    private void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    /**
     * A null homeId throws NullPointerException while setHomeId unboxes it, leaving the previous
     * home in place.
     */
    public static SecurityEmergencyApi getInstance(Long homeId) {
        InstanceHolder.instance.setHomeId(homeId);
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        private static SecurityEmergencyApi instance = new SecurityEmergencyApi();
    }

    @Override
    public void addContact(String name, String mobile, String email, String iso2, Integer type, ITuyaResultCallback<EmergencyContactBean> callback) {
        emergencyModel.addContact(homeId, name, mobile, email, iso2, type, callback);
    }

    @Override
    public void saveContacts(ArrayList<EmergencyContactBean> contactList, ITuyaResultCallback<Boolean> callback) {
        emergencyModel.saveContacts(homeId, contactList, callback);
    }

    @Override
    public void deleteContacts(ArrayList<Integer> ids, ITuyaResultCallback<Boolean> callback) {
        emergencyModel.deleteContacts(homeId, ids, callback);
    }

    @Override
    public void getContacts(ITuyaResultCallback<ArrayList<EmergencyContactBean>> callback) {
        emergencyModel.getContacts(homeId, callback);
    }
}
