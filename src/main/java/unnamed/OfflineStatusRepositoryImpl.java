/*
 * Turns the callback-style cloud requests of a BusinessRequest2 into RxJava Observables for the
 * offline-reminder feature. Each Observable is cold: every subscription sends one new request and
 * turns its listener result into one onNext or onError. None of them calls onComplete, so
 * subscribers dispose after the first emission. Support, warning text and current status treat a
 * failed request or an unusable reply as a bare Throwable, while the update reports failures as a
 * Response marked unsuccessful. All four chains subscribe on the io scheduler and deliver on the
 * Android main thread; placing observeOn before subscribeOn in three of them does not change that.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.base.bean.IsSupportOffLineBean;
import com.tuya.smart.panel.base.bean.OffLineStatusBean;
import com.tuya.smart.panel.base.bean.OffLineWarnText;
import com.tuya.smart.panel.base.data.bean.Response;
import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;
import com.tuya.smart.panel.base.interactor.repository.OfflineStatusRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OfflineStatusRepositoryImpl implements OfflineStatusRepository {
    /**
     * Log tag for the failed-update message.
     */
    private static final String TAG = OfflineStatusRepositoryImpl.class.getSimpleName();

    /**
     * One request helper serves every query of this instance, which lets onDestroy cancel them all
     * at once.
     */
    private final BusinessRequest2 businessRequest = new BusinessRequest2();

    /**
     * Emits the device's offline-reminder support flag taken from the server's bean.
     */
    @Override
    public Observable<Response<Boolean>> isSupportOffLine(final String devId) {
        return Observable.create(new ObservableOnSubscribe<Response<Boolean>>() {
            @Override
            public void subscribe(final ObservableEmitter<Response<Boolean>> emitter) throws Exception {
                businessRequest.queryIsSupportOffLine(devId, new Business.ResultListener<IsSupportOffLineBean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, IsSupportOffLineBean isSupportOffLineBean, String url) {
                        emitter.onError(new Throwable());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, IsSupportOffLineBean bean, String url) {
                        // Success needs both the response's success flag and a non-null bean;
                        // anything else becomes an error with no message.
                        if (businessResponse.getSuccess() && bean != null) {
                            Response<Boolean> response = new Response<>();
                            response.setSuccess(true);
                            response.setData(bean.isOfflineReminder());
                            emitter.onNext(response);
                        } else {
                            emitter.onError(new Throwable());
                        }
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Emits the reminder text taken from the server's offline warning bean.
     */
    @Override
    public Observable<Response<String>> getOffLineWarnText() {
        return Observable.create(new ObservableOnSubscribe<Response<String>>() {
            @Override
            public void subscribe(final ObservableEmitter<Response<String>> emitter) throws Exception {
                businessRequest.queryOffLineWarnText(new Business.ResultListener<OffLineWarnText>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, OffLineWarnText OffLineWarnText, String url) {
                        emitter.onError(new Throwable());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, OffLineWarnText OffLineWarnText, String url) {
                        // Same rule as isSupportOffLine: a failed flag or a missing bean ends in
                        // onError.
                        if (businessResponse.getSuccess() && OffLineWarnText != null) {
                            Response<String> resultDO = new Response<>();
                            resultDO.setSuccess(true);
                            resultDO.setData(OffLineWarnText.getOfflineSwitchRemind());
                            emitter.onNext(resultDO);
                        } else {
                            emitter.onError(new Throwable());
                        }
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * A request failure never ends in onError here. It logs the server's code and message and
     * emits an unsuccessful Response, so subscribers see the failure through isSuccess.
     */
    @Override
    public Observable<Response<UpdateOffLineBean>> updateOffLineStatus(final String devId, final boolean enabled) {
        return Observable.create(new ObservableOnSubscribe<Response<UpdateOffLineBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<Response<UpdateOffLineBean>> emitter) throws Exception {
                businessRequest.updateOffLineStatus(devId, enabled, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean enable, String url) {
                        L.e(TAG, "Request error   " + businessResponse.getErrorCode() + ":" + businessResponse.getErrorMsg());
                        Response<UpdateOffLineBean> response = new Response<>();
                        response.setSuccess(false);
                        emitter.onNext(response);
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean enable, String url) {
                        Response<UpdateOffLineBean> response = new Response<>();
                        // The server's Boolean decides the outcome: true gives a success Response
                        // whose bean echoes the requested enabled value, and false gives an
                        // unsuccessful Response without data.
                        if (enable) {
                            response.setSuccess(true);
                            UpdateOffLineBean bean = new UpdateOffLineBean();
                            bean.setStatus(enabled);
                            response.setData(bean);
                        } else {
                            response.setSuccess(false);
                        }
                        emitter.onNext(response);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Cancels all pending requests first, then destroys the request helper.
     */
    @Override
    public void onDestroy() {
        if (businessRequest != null) {
            businessRequest.cancelAll();
            businessRequest.onDestroy();
        }
    }

    /**
     * Emits whether the device's offline reminder is on, judged by the server's status list.
     */
    @Override
    public Observable<Response<Boolean>> getOffLineStatus(final String devId) {
        return Observable.create(new ObservableOnSubscribe<Response<Boolean>>() {
            @Override
            public void subscribe(final ObservableEmitter<Response<Boolean>> emitter) throws Exception {
                // A fresh result for each subscription, treated as successful until the reply says
                // otherwise.
                final Response<Boolean> resultInfo = new Response<>();
                resultInfo.setSuccess(true);
                businessRequest.queryOffLineStatus(devId, new Business.ResultListener<ArrayList<OffLineStatusBean>>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<OffLineStatusBean> data, String url) {
                        emitter.onError(new Throwable());
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<OffLineStatusBean> data, String url) {
                        // Only the first record counts: a list whose first entry is enabled yields
                        // data true whatever later entries say. A null or empty list yields an
                        // unsuccessful result with no data.
                        if (data != null && data.size() > 0) {
                            boolean status = data.get(0).isEnabled();
                            resultInfo.setData(status);
                        } else {
                            resultInfo.setSuccess(false);
                        }
                        // Both outcomes go out through onNext; only a failed request ends in
                        // onError.
                        emitter.onNext(resultInfo);
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
