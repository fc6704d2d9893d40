package com.tuya.smart.personal.base.model;

public interface ITimeZoneInter {
}
