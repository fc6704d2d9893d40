package com.tuya.smart.uispec.list.view;

/**
 * A list view made of ui-spec rows.
 */
public interface IListView {
}
