/*
 * Takes the links as a raw List and, in a separate call, the parentId of their link group.
 */
package com.tuya.smart.control.view;

import java.util.List;

/**
 * The screen listing a device's linked devices.
 */
public interface IDevLinkView {
    void showDevLinks(List devLinks);

    void setParentId(String parentId);
}
