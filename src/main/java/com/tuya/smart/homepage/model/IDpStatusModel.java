/*
 * A single call whose int result tells whether the content reached the group; a negative value
 * means it did not.
 */
package com.tuya.smart.homepage.model;

/**
 * Sends data points to a group from the home list: 0 sent, -1 no such group or no device service,
 * -2 the group has no devices.
 */
public interface IDpStatusModel {
    int operateGroupDp(String groupId, String content);
}
