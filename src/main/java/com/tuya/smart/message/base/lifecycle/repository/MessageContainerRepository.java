package com.tuya.smart.message.base.lifecycle.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.tuya.smart.message.base.bean.MessageContainerBean;

import java.util.List;

/**
 * The message centre's categories and whether each has new messages.
 */
public interface MessageContainerRepository {
    /** Asks the cloud which categories have new messages and posts the categories. */
    void checkNewMessages(Context context, MutableLiveData<List<MessageContainerBean>> containers);

    /** The categories with the new-message flags last seen. */
    List<MessageContainerBean> getContainers(Context context);

    /** Cancels the requests. */
    void onDestroy();
}
