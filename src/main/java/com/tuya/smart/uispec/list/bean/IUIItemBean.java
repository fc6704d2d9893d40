package com.tuya.smart.uispec.list.bean;

/**
 * A row of a ui-spec list; the delegate that claims it draws it.
 */
public interface IUIItemBean {
}
