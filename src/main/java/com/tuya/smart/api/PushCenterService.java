/*
 * The registry service that takes each push message with the name of its channel.
 */
package com.tuya.smart.api;

import com.tuya.smart.api.bean.PushBean;

import unnamed.Service2;

/**
 * Takes the push messages the push channels receive.
 */
public abstract class PushCenterService extends Service2 {

    public abstract void onPostData(PushBean pushBean, String channel);
}
