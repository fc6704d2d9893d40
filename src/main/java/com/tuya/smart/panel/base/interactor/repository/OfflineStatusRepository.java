/*
 * Cloud side of the offline reminder. Every query and the switch return an RxJava Observable that
 * emits a Response, and its success flag should be checked before its data is used.
 */
package com.tuya.smart.panel.base.interactor.repository;

import com.tuya.smart.panel.base.data.bean.Response;
import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;

import io.reactivex.Observable;

/**
 * The offline reminder of a device in the cloud.
 */
public interface OfflineStatusRepository {
    Observable<Response<Boolean>> isSupportOffLine(String devId);

    Observable<Response<String>> getOffLineWarnText();

    Observable<Response<UpdateOffLineBean>> updateOffLineStatus(String devId, boolean enabled);

    Observable<Response<Boolean>> getOffLineStatus(String devId);

    void onDestroy();
}
