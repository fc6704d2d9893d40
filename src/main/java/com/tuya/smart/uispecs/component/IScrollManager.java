package com.tuya.smart.uispecs.component;

/**
 * Controls how a pager scrolls between its pages.
 */
public interface IScrollManager {
}
