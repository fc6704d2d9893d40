/*
 * Reports a named event to the server through ProductRequestBusiness.addClickNumber and only logs
 * the outcome. Method a wraps the listener in an Observable that runs the request on the io
 * scheduler and observes it on the main thread. The observer disposes the stored subscription
 * after the first value or error, then logs success or failure.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.deviceconfig.search.interactors.EventReportProtocol;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EventReportImpl implements EventReportProtocol {

    public static String TAG = "EventReportProtocolImpl";

    private final ProductRequestBusiness api = new ProductRequestBusiness();

    /**
     * Shared across calls: it holds whichever subscription called onSubscribe last, and the first
     * result to arrive disposes it and sets it to null.
     */
    private Disposable disposable;

    @Override
    public void a(final String eventName) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                api.addClickNumber(eventName, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        emitter.onError(new Throwable(businessResponse.getErrorMsg()));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                        // A response delivered through onSuccess but not marked successful is
                        // still reported as an error, with no message.
                        if (businessResponse.getSuccess()) {
                            emitter.onNext(aBoolean);
                        } else {
                            emitter.onError(new Throwable());
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Boolean value) {
                // The emitter never completes, so disposing here ends the subscription. The
                // boolean value itself is not used; only a success line is logged.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                    disposable = null;
                }
                L.d(TAG, "Report device choose event success!");
            }

            @Override
            public void onError(Throwable e) {
                // On failure the subscription is disposed the same way, and only a failure line is
                // logged; the error's message is not used.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                    disposable = null;
                }
                L.e(TAG, "Report device choose event failure!");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
