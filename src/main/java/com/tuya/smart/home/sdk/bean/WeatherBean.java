/*
 * Empty bean class with no fields or methods, so it holds no data.
 */
package com.tuya.smart.home.sdk.bean;

public class WeatherBean {
}
