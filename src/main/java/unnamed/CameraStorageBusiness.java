/*
 * Wraps cloud storage API requests for a camera device as RxJava Observables. Each method builds
 * ApiParams with an API name and version, and on subscription sends them through the inherited
 * asyncRequest or asyncArrayList. A success emits a single item and then completes, and a failure
 * emits an error. Nothing is sent until subscription, and every subscription sends a new request.
 * Most failures become a Throwable whose message is "100006". The exceptions are
 * queryServedInstance, which maps one server error code to "100001", and deleteDays, which passes
 * on the server message. initErrorHandler is independent of the requests and installs a
 * process-wide RxJava error handler.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.ArrayList;

public class CameraStorageBusiness extends Business {
    /**
     * setErrorHandler is global for the whole process, so this replaces any handler set before it,
     * and a later call elsewhere replaces this one.
     */
    public void initErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                // 处理异常
                handleError(e);
            }

            public void handleError(Throwable e) {

                // 处理RxJava内部抛出的异常错误
                if (e instanceof UndeliverableException) {//未送达的事件处理
                    // An UndeliverableException wraps an error that had no downstream to receive
                    // it. It is unwrapped so the checks below test the actual cause.
                    e = e.getCause();
                }
                // IO and interruption errors are dropped without being reported.
                if ((e instanceof IOException)) {
                    return;
                }
                if (e instanceof InterruptedException) {
                    return;
                }
                // These types are handed to the current thread's uncaught exception handler. Any
                // type not matched here falls through and is dropped.
                if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    return;
                }
                if (e instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    return;
                }

            }
        });
    }

    /**
     * Emits the response object, or fails with "100001" or "100006".
     */
    public Observable queryServedInstance(String instanceId, String clientId) {
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<JSONObject> emitter) {
                // This is the only request in this class that sets a session requirement.
                final ApiParams apiParams = new ApiParams("tuya.customer.user.instance.served.get", "1.0");
                apiParams.setSessionRequire(true);
                apiParams.putPostData("clientId", clientId);
                apiParams.putPostData("instanceId", instanceId);
                asyncRequest(apiParams, JSONObject.class, new ResultListener<JSONObject>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                        // Only the server error code "SERVED_NOT_EXISTED" maps to "100001", and
                        // any other failure maps to "100006".
                        if (businessResponse.getErrorCode().equals("SERVED_NOT_EXISTED")) {
                            emitter.onError(new Throwable("100001"));
                        } else {
                            emitter.onError(new Throwable("100006"));
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                        // onNext followed by onComplete means each successful request delivers
                        // exactly one item.
                        emitter.onNext(jsonObject);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Emits the response as a JSONArray. The devId and timeZone strings are sent exactly as given.
     */
    public Observable queryDayCount(String devId, String timeZone) {
        return Observable.create(new ObservableOnSubscribe<JSONArray>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<JSONArray> emitter) {
                final ApiParams apiParams = new ApiParams("tuya.m.ipc.storage.info.day.count", "1.0");
                apiParams.putPostData("devId", devId);
                apiParams.putPostData("timeZone", timeZone);
                asyncRequest(apiParams, JSONArray.class, new ResultListener<JSONArray>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, JSONArray jsonObject, String s) {
                        emitter.onError(new Throwable("100006"));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, JSONArray jsonObject, String s) {
                        emitter.onNext(jsonObject);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * The raw ObservableOnSubscribe type means the emitted JSONObject reaches subscribers typed
     * only as Object.
     */
    public Observable getSecret(String devId) {
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter emitter) {
                final ApiParams apiParams = new ApiParams("tuya.m.ipc.storage.secret.get", "1.0");
                apiParams.putPostData("devId", devId);
                asyncRequest(apiParams, JSONObject.class, new ResultListener<JSONObject>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                        emitter.onError(new Throwable("100006"));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                        emitter.onNext(jsonObject);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * The prefixes argument is sent under the key "prefixs".
     */
    public Observable queryPrefixes(String devId, String prefixes) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) {
                final ApiParams apiParams = new ApiParams("tuya.m.ipc.storage.prefixs.get", "1.0");
                apiParams.putPostData("devId", devId);
                apiParams.putPostData("prefixs", prefixes);
                asyncRequest(apiParams, JSONObject.class, new ResultListener<JSONObject>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                        emitter.onError(new Throwable("100006"));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                        // The result is emitted as JSON text rather than as a JSONObject, which
                        // matches the String emitter type.
                        emitter.onNext(jsonObject.toJSONString());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * startTime and endTime are sent unchanged as the strings timeGT and timeLT, bounding the
     * query on both sides.
     */
    public Observable queryTimeline(String devId, String startTime, String endTime) {
        return Observable.create(new ObservableOnSubscribe<JSONArray>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<JSONArray> emitter) {
                final ApiParams apiParams = new ApiParams("tuya.m.ipc.storage.timeline.get", "1.0");
                apiParams.putPostData("devId", devId);
                apiParams.putPostData("timeGT", startTime);
                apiParams.putPostData("timeLT", endTime);
                asyncRequest(apiParams, JSONArray.class, new ResultListener<JSONArray>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, JSONArray jsonArray, String s) {
                        emitter.onError(new Throwable("100006"));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, JSONArray jsonArray, String s) {
                        emitter.onNext(jsonArray);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Uses version 2.0 of the API. This is the only query here that also sends offset and limit as
     * ints, alongside the timeGT and timeLT bounds.
     */
    public Observable queryEventTimeRange(String devId, String startTime, String endTime, int offset, int limit) {
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<JSONObject> emitter) {
                final ApiParams apiParams = new ApiParams("tuya.m.ipc.storage.event.timerange.query", "2.0");
                apiParams.putPostData("devId", devId);
                apiParams.putPostData("timeGT", startTime);
                apiParams.putPostData("timeLT", endTime);
                apiParams.putPostData("offset", offset);
                apiParams.putPostData("limit", limit);
                asyncRequest(apiParams, JSONObject.class, new ResultListener<JSONObject>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, JSONObject jsonArray, String s) {
                        emitter.onError(new Throwable("100006"));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, JSONObject jsonArray, String s) {
                        emitter.onNext(jsonArray);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * The buckets string is sent as given, and the result is emitted as a single String.
     */
    public Observable queryReadAuthority(String devId, String buckets) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) {
                final ApiParams apiParams = new ApiParams("tuya.m.ipc.storage.read.authority.get", "2.0");
                apiParams.putPostData("devId", devId);
                apiParams.putPostData("buckets", buckets);
                // asyncArrayList parses the response as a list of strings. onSuccess emits that
                // list's toString form, so a list holding a and b arrives as "[a, b]".
                asyncArrayList(apiParams, String.class, new ResultListener<ArrayList<String>>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                        emitter.onError(new Throwable("100006"));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<String> strings, String s) {
                        emitter.onNext(strings.toString());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Unlike the queries above, the time bounds here are longs, and they are sent together with
     * the app's time zone.
     */
    public Observable deleteDays(String devId, long startTime, long endTime, String appTimeZone) {
        return Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter emitter) {
                final ApiParams apiParams = new ApiParams("tuya.m.storage.days.delete", "1.0");
                apiParams.putPostData("devId", devId);
                apiParams.putPostData("timeGT", startTime);
                apiParams.putPostData("timeLT", endTime);
                apiParams.putPostData("appTimeZone", appTimeZone);
                asyncRequest(apiParams, JSONObject.class, new ResultListener<JSONObject>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                        // The server's error message becomes the Throwable message, in place of
                        // the fixed code the other methods use.
                        emitter.onError(new Throwable(businessResponse.getErrorMsg()));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                        emitter.onNext(jsonObject);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

}
