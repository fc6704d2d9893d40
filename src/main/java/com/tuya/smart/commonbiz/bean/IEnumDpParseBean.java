/*
 * Adds to a data point the list of string values it allows.
 */
package com.tuya.smart.commonbiz.bean;

import java.util.List;

/**
 * An enum data point: the values it may take.
 */
public interface IEnumDpParseBean extends IDpParseBean {

    List<String> getRangList();
}
