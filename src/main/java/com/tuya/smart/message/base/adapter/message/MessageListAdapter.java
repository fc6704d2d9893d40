/*
 * Declares only the callback that the message list's rows use to report taps; no row data is held
 * here.
 */
package com.tuya.smart.message.base.adapter.message;

import android.view.View;

import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.video.bean.MediaType;

/**
 * The message list's rows and what a tap on them asks for.
 */
public class MessageListAdapter {

    /**
     * Three kinds of tap are reported: a whole row, its action link, and an attachment together
     * with its media type and URL.
     */
    public interface OnItemClickListener {
        /** A row was tapped (outside edit mode). */
        void onItemClick(View view, int position, MessageStatusBean bean);

        /** The action link of a message was tapped. */
        void onActionClick(View view, int position, MessageStatusBean bean);

        /** An attachment was tapped. */
        void onMediaClick(View view, MediaType type, int position, String url, MessageStatusBean bean);
    }
}
