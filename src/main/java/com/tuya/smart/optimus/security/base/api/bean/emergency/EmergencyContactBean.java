/*
 * A mutable bean for one contact, with plain getters and setters. The name is split into a first
 * part and a last part, and nothing checks the phone number.
 */
package com.tuya.smart.optimus.security.base.api.bean.emergency;

/**
 * An emergency contact of the home: id, first/last name and phone number.
 */
public class EmergencyContactBean {
    /**
     * An int id that is 0 until set. ITuyaSecurityEmergency.deleteContacts likewise takes integer
     * ids.
     */
    private int id;
    private String firstName;
    private String lastName;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
