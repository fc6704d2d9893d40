/*
 * Single lookup the group part offers others, keyed by numeric group id; callers must check for
 * null before reading the record.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.interior.device.bean.GroupRespBean;

/** The group part's cache: a group's cloud record by id (null when not cached). */
public interface ITuyaGroupCache {

    GroupRespBean getGroupRespBean(long groupId);
}
