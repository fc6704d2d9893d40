/*
 * Declares the callback through which the album presenter hands its screen a freshly built list of
 * entries.
 */
package com.tuya.smart.ipc.localphotovideo.view;

import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean;

import java.util.List;

public interface ILocalPhotoOrVideoView {

    /** Shows the album: day headers each followed by that day's photos and videos. */
    void showMedia(List<IMediaBean> items);
}
