/*
 * Single-method contract that takes one NoticeMsgBean to route.
 */
package com.tuya.smart.login_privacy.presenter;

import com.tuya.smart.login_privacy.bean.NoticeMsgBean;

/**
 * Opens what a notice points to.
 */
public interface IRouterPresenter {

    void route(NoticeMsgBean notice);
}
