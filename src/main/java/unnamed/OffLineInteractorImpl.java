/*
 * Changes and reads a device's offline-reminder setting by subscribing to the RxJava Observables
 * of an OfflineStatusRepository and turning each emission into a listener or callback call.
 * Turning the setting off sends the update directly. Turning it on first fetches a warning text,
 * sends the update only if that fetch succeeds, and then returns the text together with the new
 * status. Each subscription stores its Disposable in a field for its kind of call and disposes it
 * at the first response or error, so each call handles at most one result. A failed update is
 * reported as the opposite of the requested status.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.panel.base.data.bean.Response;
import com.tuya.smart.panel.base.interactor.OffLineInteractor;
import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;
import com.tuya.smart.panel.base.interactor.repository.OfflineStatusRepository;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class OffLineInteractorImpl implements OffLineInteractor {
    /**
     * Log tag for the two error messages written here.
     */
    private final String TAG = OffLineInteractorImpl.class.getSimpleName();
    private final OfflineStatusRepository offlineStatusRepository;

    /**
     * Holds the outer subscription of the enable chain, which fetches the warning text and then
     * sends the update.
     */
    private Disposable flatMapDisposable;
    /**
     * Holds the subscription of a disable update.
     */
    private Disposable subscribeDisposable;
    /**
     * Holds the subscription of queryOffLineStatus.
     */
    private Disposable offLineStatusDisposable;
    /**
     * Holds the subscription of checkOffLineSupport.
     */
    private Disposable isSupportOffLineDisposable;
    /**
     * Holds the nested update subscription inside the enable chain.
     */
    private Disposable updateStatusDisposable;

    public OffLineInteractorImpl(OfflineStatusRepository offlineStatusRepository) {
        this.offlineStatusRepository = offlineStatusRepository;
    }

    /**
     * On success the listener gets onOffLineUpdated with the returned bean. On any failure it gets
     * onOffLineFailed(!status), so a failed attempt to enable reports false and a failed attempt
     * to disable reports true.
     */
    @Override
    public void updateOffLineStatus(final String devId, final boolean status, final UpdateOfflineStatusListener statusListener) {
        // Disabling needs no warning text, so the update request is subscribed to directly.
        if (!status) {
            // The repository's update Observable already subscribes on the io scheduler and
            // observes on the main thread, so these callbacks run on the main thread.
            offlineStatusRepository.updateOffLineStatus(devId, status).subscribe(new Observer<Response<UpdateOffLineBean>>() {


                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so that the first response or error can cancel the subscription.
                    subscribeDisposable = d;
                }

                @Override
                public void onNext(Response<UpdateOffLineBean> response) {
                    handleResponse(response);
                }

                private void handleResponse(Response<UpdateOffLineBean> response) {
                    // The repository implementation emits onNext without ever calling onComplete,
                    // so disposing here is what ends the subscription after its single response.
                    if (subscribeDisposable != null && !subscribeDisposable.isDisposed()) {
                        subscribeDisposable.dispose();
                        subscribeDisposable = null;
                    }
                    if (statusListener != null) {
                        // The repository marks the response unsuccessful when the request fails or
                        // the server answers false; both cases end in onOffLineFailed.
                        if (response.isSuccess()) {
                            statusListener.onOffLineUpdated(response.getData());
                        } else {
                            // status is false on this path, so a failed disable reports true.
                            statusListener.onOffLineFailed(!status);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are disposed the same way and reported with the same failure as an
                    // unsuccessful response.
                    if (subscribeDisposable != null && !subscribeDisposable.isDisposed()) {
                        subscribeDisposable.dispose();
                        subscribeDisposable = null;
                    }
                    if (statusListener != null) {
                        statusListener.onOffLineFailed(!status);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Enabling: the warning text is fetched first, and flatMap turns its Response into a
            // one-shot stream that runs the update.
            offlineStatusRepository.getOffLineWarnText()
                    .flatMap(new Function<Response<String>, ObservableSource<Response<UpdateOffLineBean>>>() {
                        @Override
                        public ObservableSource<Response<UpdateOffLineBean>> apply(final Response<String> response) throws Exception {
                            // Single.create wraps the nested update subscription, so its one
                            // outcome, success or error, becomes the only emission of this inner
                            // stream. toObservable makes it fit flatMap's return type.
                            return Single.create(new SingleOnSubscribe<Response<UpdateOffLineBean>>() {
                                @Override
                                public void subscribe(final SingleEmitter<Response<UpdateOffLineBean>> emitter) throws Exception {
                                    // The result and bean are prepared before the update so that
                                    // the nested observer can fill them in; the bean already
                                    // carries the requested status, true here.
                                    final Response<UpdateOffLineBean> resultDO = new Response<>();
                                    final UpdateOffLineBean bean = new UpdateOffLineBean();
                                    bean.setStatus(status);
                                    // The update is sent only when the warning text was fetched
                                    // successfully.
                                    if (response.isSuccess()) {
                                        offlineStatusRepository.updateOffLineStatus(devId, status).subscribe(new Observer<Response<UpdateOffLineBean>>() {
                                            @Override
                                            public void onSubscribe(Disposable disposable) {
                                                // Kept so that the nested handler can dispose the
                                                // update subscription once it answers.
                                                updateStatusDisposable = disposable;
                                            }

                                            @Override
                                            public void onNext(Response<UpdateOffLineBean> updateResponse) {
                                                handleResponse(updateResponse);
                                            }

                                            public void handleResponse(Response<UpdateOffLineBean> updateResponse) {
                                                if (updateStatusDisposable != null && !updateStatusDisposable.isDisposed()) {
                                                    updateStatusDisposable.dispose();
                                                    updateStatusDisposable = null;
                                                }
                                                // A successful update yields a success Response
                                                // whose bean holds status true and the warning text
                                                // from the first request, so the listener gets both
                                                // in one onOffLineUpdated call.
                                                if (updateResponse.isSuccess()) {
                                                    resultDO.setSuccess(true);
                                                    String warnText = response.getData();
                                                    bean.setWarnText(warnText);
                                                    resultDO.setData(bean);
                                                    emitter.onSuccess(resultDO);
                                                } else {
                                                    resultDO.setSuccess(false);
                                                    // An unsuccessful update fails the Single, which the
                                                    // outer observer reports as a failure.
                                                    emitter.onError(new Throwable());
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // An error from the nested update disposes the
                                                // subscription here and fails the Single, which the
                                                // outer observer reports as a failure.
                                                if (updateStatusDisposable != null && !updateStatusDisposable.isDisposed()) {
                                                    updateStatusDisposable.dispose();
                                                    updateStatusDisposable = null;
                                                }
                                                emitter.onError(e);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                                    } else {
                                        // Without warning text the update is never sent; the error
                                        // fails the Single and the listener gets
                                        // onOffLineFailed(false).
                                        L.e(TAG, "Get warn text failure!");
                                        resultDO.setSuccess(false);
                                        emitter.onError(new Throwable());
                                    }
                                }
                            }).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        }

                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<UpdateOffLineBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so that the first result or error can dispose the whole chain,
                            // including the warning-text stream upstream.
                            flatMapDisposable = d;
                        }

                        @Override
                        public void onNext(Response<UpdateOffLineBean> response) {
                            handleResponse(response);
                        }

                        public void handleResponse(Response<UpdateOffLineBean> response) {
                            // The chain delivers at most one result, so the subscription is
                            // disposed as soon as that result arrives.
                            if (flatMapDisposable != null && !flatMapDisposable.isDisposed()) {
                                flatMapDisposable.dispose();
                                flatMapDisposable = null;
                            }
                            if (statusListener != null) {
                                if (response.isSuccess()) {
                                    statusListener.onOffLineUpdated(response.getData());
                                } else {
                                    statusListener.onOffLineFailed(!status);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached when the text fetch fails or when the nested update is
                            // unsuccessful or errors. status is true here, so the listener gets
                            // onOffLineFailed(false). Example: enabling while the server answers
                            // false reports false.
                            if (flatMapDisposable != null && !flatMapDisposable.isDisposed()) {
                                flatMapDisposable.dispose();
                                flatMapDisposable = null;
                            }
                            if (statusListener != null) {
                                statusListener.onOffLineFailed(!status);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * The callback gets onStatusLoaded with the stored status when the repository found one, and
     * false when it found none. On error only a log line is written and the callback is not
     * called.
     */
    @Override
    public void queryOffLineStatus(String devId, final OffLineStatusCallback callback) {
        offlineStatusRepository.getOffLineStatus(devId).subscribe(new Observer<Response<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                offLineStatusDisposable = d;
            }

            @Override
            public void onNext(Response<Boolean> response) {
                handleResponse(response);
            }

            public void handleResponse(Response<Boolean> response) {
                if (offLineStatusDisposable != null && !offLineStatusDisposable.isDisposed()) {
                    offLineStatusDisposable.dispose();
                    offLineStatusDisposable = null;
                }
                if (callback != null) {
                    if (response.isSuccess()) {
                        // The data is the enabled flag of the first status record the server
                        // returned.
                        callback.onStatusLoaded(response.getData());
                    } else {
                        // A missing record is reported as false, the same as a disabled setting.
                        callback.onStatusLoaded(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Disposes and logs only; the callback gets no answer for this call.
                if (offLineStatusDisposable != null && !offLineStatusDisposable.isDisposed()) {
                    offLineStatusDisposable.dispose();
                    offLineStatusDisposable = null;
                }
                L.e(TAG, "GetOffLineStatus from cloud error!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The callback runs only for a non-null, successful response; failures and errors end silently
     * after disposal.
     */
    @Override
    public void checkOffLineSupport(String devId, final IsSupportOffLineCallback callback) {
        offlineStatusRepository.isSupportOffLine(devId).subscribe(new Observer<Response<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                isSupportOffLineDisposable = d;
            }

            @Override
            public void onNext(Response<Boolean> response) {
                handleResponse(response);
            }

            public void handleResponse(Response<Boolean> response) {
                // Disposing after the first response ends the subscription, since the repository
                // never completes the stream.
                if (isSupportOffLineDisposable != null && !isSupportOffLineDisposable.isDisposed()) {
                    isSupportOffLineDisposable.dispose();
                    isSupportOffLineDisposable = null;
                }
                if (callback != null && response != null) {
                    if (response.isSuccess()) {
                        callback.onSupportChecked(response.getData());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isSupportOffLineDisposable != null && !isSupportOffLineDisposable.isDisposed()) {
                    isSupportOffLineDisposable.dispose();
                    isSupportOffLineDisposable = null;
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
