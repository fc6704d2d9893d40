/*
 * Interface with no methods; implementing it adds no behavior.
 */
package com.tuya.smart.personal.base.model;

public interface IPersonalInfoModel {
}
