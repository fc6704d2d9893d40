/*
 * Every callback has an empty default body, so an implementer overrides only what it handles, and
 * an unhandled event is silently dropped. The interface holds two sets of callbacks: short-named
 * ones, and descriptively named ones such as onDeviceRemoved. No default links the two sets, so
 * overriding one method of a pair does not receive calls made to the other.
 */
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * Told about changes of the home's devices and groups made through the device service.
 * Implement only the calls you need.
 */
public interface OnDeviceServiceListener {

    /** The device devId was removed. */
    default void a(String devId) {
    }

    /** The device list is to be reloaded. */
    default void v_() {
    }

    /** The device list was updated. */
    default void a(List<DeviceBean> devices) {
    }

    /** The group list was updated. */
    default void b(List<GroupBean> groups) {
    }

    /** The device devId was renamed. */
    default void a(String devId, String name) {
    }

    /** The group groupId was renamed. */
    default void a_(long groupId, String name) {
    }

    /** The group groupId was removed. */
    default void a(long groupId) {
    }

    /** The group groupId was added or changed. */
    default void b(long groupId) {
    }

    /** Devices were added (their ids), or the whole list is to be reloaded (reload true). */
    default void a(List<String> devIds, boolean reload) {
    }

    default void onDeviceRemoved(String devId) {
    }

    default void onDeviceRenamed(String devId, String name) {
    }

    default void onGroupRemoved(long groupId) {
    }

    default void onGroupRenamed(long groupId, String name) {
    }

    default void onGroupAdded(long groupId) {
    }

    /**
     * One online flag covers every id in the list.
     */
    default void onDeviceStatusChanged(List<String> devIds, boolean online) {
    }

    /**
     * The wildcard lets callers pass a list of any DeviceBean subtype; the listener can read the
     * list but not add to it.
     */
    default void onDeviceListUpdated(List<? extends DeviceBean> devices) {
    }

    default void onGroupListUpdated(List<? extends GroupBean> groups) {
    }

    default void onReset() {
    }
}
