/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.tuya.smart.login.base.bean;

public class LoginCodeBean {
}
