/*
 * The row-click callback of a list dialog, under the IDialogListener type; implementers write only
 * onItemClick, because the default a forwards the same row to it.
 */
package com.tuya.smart.uispecs.component.dialog;

import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeListItem;

/**
 * Told which row of a list dialog was clicked (a and onItemClick are the same call).
 */
public interface OnListItemClickListener extends IDialogListener {

    void onItemClick(ContentTypeListItem.ListItemBean itemBean);

    default void a(ContentTypeListItem.ListItemBean itemBean) {
        onItemClick(itemBean);
    }
}
