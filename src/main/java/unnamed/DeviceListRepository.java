/*
 * Fetches one page of product search results for a keyword and hands it to a callback on the
 * Android main thread. searchDevices wraps the listener-based ProductRequestBusiness call in an
 * RxJava Observable. The request is started on the io scheduler, and results are observed on the
 * main thread. Each subscription disposes itself after its first value or error. The shared
 * disposable field tracks the most recent subscription.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.deviceconfig.search.bean.PageDevicesBean;
import com.tuya.smart.deviceconfig.search.interactors.DevicesRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeviceListRepository implements DevicesRepository  {

    private static final String TAG = DeviceListRepository.class.getName();

    private ProductRequestBusiness api = new ProductRequestBusiness();

    /**
     * Handle of the latest subscription. An observer clears it only while it still points at that
     * observer's own subscription, so a newer search started in the meantime keeps its handle.
     */
    private Disposable disposable;

    @Override
    public void searchDevices(final String keyword, final int page, final int pageSize, final GetDevicesListCallback callback) {
        Observable.create(new ObservableOnSubscribe<PageDevicesBean>() {
            @Override
            public void subscribe(final ObservableEmitter<PageDevicesBean> emitter) throws Exception {
                // Each subscription sends exactly one request, passing page, pageSize and keyword
                // through unchanged.
                api.searchProducts(page, pageSize, keyword, new Business.ResultListener<PageDevicesBean>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, PageDevicesBean pageDevicesBean, String s) {
                        L.e(TAG, "Request error   " + businessResponse.getErrorCode() + ":" + businessResponse.getErrorMsg());
                        // A failure becomes an error carrying the server's error message, which
                        // the observer turns into onDataNotAvailable.
                        emitter.onError(new Throwable(businessResponse.getErrorMsg()));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, PageDevicesBean pageDevicesBean, String s) {
                        // Only a successful response with a non-null page is emitted. In every
                        // other case no event is sent, so neither callback method runs.
                        if (businessResponse.getSuccess() && pageDevicesBean != null) {
                            emitter.onNext(pageDevicesBean);
                        }
                    }
                });
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<PageDevicesBean>() {
            // Handle of this subscription alone, kept apart from the shared field because a later
            // searchDevices call may overwrite that field.
            private Disposable own;

            @Override
            public void onSubscribe(Disposable d) {
                own = d;
                disposable = d;
            }

            @Override
            public void onNext(PageDevicesBean value) {
                // The emitter never completes, so disposing after the first value is what ends the
                // subscription and makes each search a one-shot request.
                if (own != null && !own.isDisposed()) {
                    own.dispose();
                    if (disposable == own) {
                        disposable = null;
                    }
                }
                if (callback != null) {
                    callback.onDevicesLoaded(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (own != null && !own.isDisposed()) {
                    own.dispose();
                    if (disposable == own) {
                        disposable = null;
                    }
                }

                if (callback != null) {
                    callback.onDataNotAvailable();
                }
            }

            @Override
            public void onComplete() { }
        });
    }
}
