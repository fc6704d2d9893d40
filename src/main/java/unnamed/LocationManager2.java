/*
 * Runs one location attempt at a time through a map location service and keeps the last location
 * returned by LocationRequester. startLocating starts the service on the handler's looper and arms
 * a 15-second timeout that retries once and then broadcasts failure. A fix arriving in
 * onLocationUpdate cancels the timeout and pushes the coordinates to the SDK and the event bus. If
 * the position moved over 1 km or the language changed, LocationRequester is asked for details,
 * and its success replaces and caches lastLocation and broadcasts success.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.listener.ILocation;
import com.tuyasmart.listener.ILocationManager;
import com.tuyasmart.stencil.bean.location.LocationBean;
import com.tuyasmart.stencil.location.AmapLocationService;
import com.tuyasmart.stencil.location.GoogleLocationService;

import java.util.concurrent.atomic.AtomicBoolean;

public class LocationManager2 implements ILocationManager {
    private static final String TAG = "TuyaLocationManager";

    private Context context;
    private ILocation locationService;
    private String providerName;
    /**
     * True from startLocating until a result is broadcast or a fix arrives. compareAndSet on it
     * stops a second startLocating from restarting an attempt already running.
     */
    private AtomicBoolean locating = new AtomicBoolean(false);
    private int retryCount = 0;//重试
    private static final int TYPE_LOCATION_OVERTIME = 0x01;//地址超时
    private static final int TYPE_LOCATION_START = 0x02;//开启地址信息

    /**
     * Messages are handled on the Schedulers2 looper, so starting the service and handling
     * timeouts happen on that thread, not the caller's.
     */
    private Handler timeoutHandler = new Handler(Schedulers2.getLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case TYPE_LOCATION_OVERTIME:
                    L.d(TAG, "TuyaLocationManager >> time out!");
                    stopLocationService();

                    // retryCount is 1 after the first attempt and 2 after the retry, so the second
                    // timeout broadcasts failure: two 15-second attempts in all.
                    if (retryCount < 2) {
                        requestLocation();
                    } else {
                        retryCount = 0;
                        broadcastResult(1);//超过两次算失败
                    }
                    break;
                case TYPE_LOCATION_START:
                    if (locationService != null) {
                        locationService.startLocation();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Failures are ignored, so a failed lookup broadcasts nothing and leaves lastLocation
     * unchanged.
     */
    private Business.ResultListener<LocationBean> resultListener = new Business.ResultListener<LocationBean>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, LocationBean bean, String apiName) {
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, LocationBean bean, String apiName) {
            // The language is stored with the bean so onLocationUpdate can later tell whether it
            // changed and a new lookup is needed.
            bean.setLang(TuyaUtil.getLang(context));
            lastLocation = bean;

            locationCache.saveLocation(bean);

            broadcastResult(0);
        }
    };
    private LocationCache locationCache;

    private static volatile LocationManager2 instance;

    /**
     * Double-checked locking on the volatile field creates one instance; only the first caller's
     * context is used, reduced to its application context.
     */
    public static LocationManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized(LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2(context);
                }
            }
        }

        return instance;
    }

    private LocationManager2(Context context) {

        this.context = context.getApplicationContext();
        // This empty bean stays until the background load in loadCachedLocation replaces it, so
        // early getLastLocation calls return it.
        lastLocation = new LocationBean();

        locationCache = LocationCache.getInstance(this.context);
        locationService = createLocationService();
        locationRequester = new LocationRequester();

        loadCachedLocation();
    }

    private void loadCachedLocation() {
            Schedulers2.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    initLastLocation();
                }
            });
    }

    public synchronized void startLocating() {
        if (this.locating.compareAndSet(false, true)) {
            stopLocationService();
            requestLocation();
        }

    }

    private void requestLocation() {
        startLocationService();

        startTimeout(15);

        retryCount += 1;
    }

    private void startLocationService() {
        timeoutHandler.sendEmptyMessage(TYPE_LOCATION_START);
    }

    private void stopLocationService() {
        if (locationService != null) {
            locationService.stopLocation();
        }
    }

    private void startTimeout(int seconds) {
        // Removing earlier timeout messages first leaves at most one pending, so a retry restarts
        // the 15-second window instead of stacking a second timeout.
        cancelTimeout();

        Message message = Message.obtain();
        message.what = TYPE_LOCATION_OVERTIME;
        timeoutHandler.sendMessageDelayed(message, (long)(seconds * 1000));

        L.d(TAG, "TimeKiller >> start!");
    }

    private synchronized void cancelTimeout() {
        timeoutHandler.removeMessages(TYPE_LOCATION_OVERTIME);
        L.d(TAG, "cancelTimerKiller");
    }

    private LocationBean lastLocation;
    private LocationRequester locationRequester;

    private void initLastLocation() {
        lastLocation = locationCache.loadLocation();
        // Seeds the SDK with the cached coordinates before any fresh fix arrives.
        TuyaSdk.setLatAndLong(String.valueOf(lastLocation.getLat()), String.valueOf(lastLocation.getLon()));
    }

    public LocationBean getLastLocation() {
        return lastLocation;
    }

    private synchronized void resetLocating() {
        locating.set(false);
    }

    private void broadcastResult(int errorCode) {
        resetLocating();

        Intent intent = new Intent("tuya.intent.action.LOCATION");
        // Error code 1 sends result false; 0 sends true.
        intent.putExtra("result", errorCode != 1);
        context.sendBroadcast(intent);
    }

    @Override
    public void onLocationUpdate(LocationBean locationBean) {
        // Only an attempt started by startLocating has a timeout to cancel; fixes arriving outside
        // an attempt are still processed below.
        if (this.locating.get()) {
            cancelTimeout();
        }

        locating.set(false);
        retryCount = 0;

        TuyaSdk.setLatAndLong(String.valueOf(locationBean.getLat()), String.valueOf(locationBean.getLon()));
        TuyaSmartSdk.getEventBus().post(new LocationChangedEvent(locationBean));

        // If the last location sits at (0, 0), calculateDistance returns Integer.MAX_VALUE and a
        // lookup is made; otherwise moving 1001 m or more, or a language change, triggers one.
        int dis = GeoUtils.calculateDistance(lastLocation.getLat(), lastLocation.getLon(), locationBean.getLat(), locationBean.getLon());
        if ((dis > 1000) || (!TextUtils.equals(lastLocation.getLang(), TuyaUtil.getLang(context)))) {
            locationRequester.request(locationBean.getLat(), locationBean.getLon(), providerName, resultListener);
        }
        locationService.stopLocation();
    }

    private ILocation createLocationService() {
        // Non-foreign accounts prefer the amap service and fall back to Google; foreign accounts
        // prefer Google and fall back to amap. An unavailable Play services status is only logged.
        if (!TuyaSdk.isForeginAccount()) {
            providerName = "amap";
            L.d(TAG, providerName);
            AmapLocationService amapLocationService = ServiceManager.getInstance().getService(AmapLocationService.class.getName());

            if (amapLocationService != null) {
                return amapLocationService.a(context, this);
            } else {
                L.d(TAG, "amap not exist\uff0cuser google map");
                return createGoogleService();
            }
        }

        providerName = "google";
        L.d(TAG, providerName);
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (status != ConnectionResult.SUCCESS) {
            L.e(TAG, "google map unused, status:" + status);
        }

        if (createGoogleService() != null) {
            return createGoogleService();
        } else {
            return createAmapService();
        }
    }

    /**
     * Returns null when the service isn't registered, after logging an error with a stack trace.
     */
    private ILocation createGoogleService() {
        GoogleLocationService googleLocationService = ServiceManager.getInstance().getService(GoogleLocationService.class.getName());

        if (googleLocationService != null) {
            return googleLocationService.a(context, this);
        }

        try {
            try {
                throw new ClassNotFoundException("can't acquire google map class");
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
                L.e(TAG, "can't acquire  google map  class");
            }
        } catch (Throwable ignore) {}

        return null;
    }

    private ILocation createAmapService() {
        AmapLocationService amapLocationService = ServiceManager.getInstance().getService(AmapLocationService.class.getName());
        if (amapLocationService != null) {
            return amapLocationService.a(context, this);
        }

        try {
            try {
                throw new ClassNotFoundException("can't acquire amap  class");
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
                L.e(TAG, "can't acquire  amap   class");
            }
        } catch (Throwable ignore) {}

        return null;
    }
}
