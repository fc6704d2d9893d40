package com.tuya.smart.panel.base.api;

/**
 * What a device's "more" page does: its menu, share info, device info and offline reminder.
 */
public interface IPanelMoreUseCase {
}
