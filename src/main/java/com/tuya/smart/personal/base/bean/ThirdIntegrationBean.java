/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.tuya.smart.personal.base.bean;

public class ThirdIntegrationBean {
}
