/*
 * Declares the callback through which the album-item presenter reports a finished deletion to its
 * screen.
 */
package com.tuya.smart.ipc.localphotovideo.view;

import com.tuya.smart.ipc.localphotovideo.bean.MediaBean;

public interface IAlbumContentView {

    /** The photo or video was deleted: take it off the screen. */
    void removeMedia(MediaBean bean);
}
