/*
 * Stores the splash ad list from the server as one JSON string in preferences and later picks one
 * ad from it to show. saveAdList serializes the list and overwrites the stored string.
 * getMatchedAd reads and parses it back, filters by time window, login state, uid, content type
 * and the cached marketing switch, then returns one surviving ad at random. cacheDir is the folder
 * where ad files are kept, named by a hash of each ad uri, and cacheUrl is the same folder as a
 * file URL.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.splash.bean.SplashAdBean;

import java.util.ArrayList;
import java.util.Random;

/**
 * caches the splash ad list as json and picks a matching ad from it
 */
public class AdCache {
    /**
     * Evaluated once when the class loads, so the application must already be reachable through
     * AppServices by then.
     */
    public static final String cacheDir = AppServices.getApplication().getCacheDir().getPath() + "/splash";
    public static final String cacheUrl = "file://" + cacheDir;
    public static void saveAdList(ArrayList<SplashAdBean> data) {
        // A null list keeps the previous cache. An empty list is still saved and replaces it, so
        // getMatchedAd then returns null.
        if (data == null) return;
        String jsonString = JSON.toJSONString(data);
        L.i("Splash-AdCacheProxy", "saveData: " + jsonString);
        saveCacheString(jsonString);
    }
    private static void saveCacheString(String data) {
        PreferenceStore.putString2("ad_splash_cache", data);
    }
    private static ArrayList<SplashAdBean> loadCachedAds() {
        String json = PreferenceStore.getString3("ad_splash_cache");
        if(TextUtils.isEmpty(json)){
            return null;
        }
        // An empty or missing stored string yields null rather than an empty list, and the caller
        // treats both the same.
        return (ArrayList<SplashAdBean>) JSONArray.parseArray(json, SplashAdBean.class);
    }

    public static SplashAdBean getMatchedAd() {

        ArrayList<SplashAdBean> cachedSplashAds = loadCachedAds();
        // ads matching the current time and user
        ArrayList<SplashAdBean> matchBeans = new ArrayList<>();

        if (cachedSplashAds == null || cachedSplashAds.size() == 0){
            return null;
        }

        for (SplashAdBean item : cachedSplashAds) {
            long startTime = item.getStartTime();
            long endTime = item.getEndTime();
            long currentTimeMillis = System.currentTimeMillis();
            // The window excludes both ends. With start 1000 and end 2000, times 1000 and 2000 are
            // skipped and 1500 passes.
            if (currentTimeMillis <= startTime ||
                    currentTimeMillis >= endTime) {
                L.i("Splash-AdCacheProxy", "id : " + item.getId() + " time not match");
                continue;
            }
            // match by user id, content type and marketing switch
            if (!TuyaHomeSdk.getUserInstance().isLogin()) {
                if(TextUtils.isEmpty(item.getUid())){
                    L.i("Splash-AdCacheProxy", "not login\uff0cid : " + item.getId() + " time match, uid are empty\uff0cmatch");
                    if (item.getContentType() == 1){
                        L.i("Splash-AdCacheProxy", "not login\uff0cid : " + item.getId() + " is not markting ,match");
                        matchBeans.add(item);
                    }
                }else{

                    L.i("Splash-AdCacheProxy", "not login\uff0cid : " + item.getId() + " time match , uid not match");
                }


            } else {
                User user = TuyaHomeSdk.getUserInstance().getUser();
                if (user != null) {
                    // When logged in, an ad whose uid equals the user's uid is kept whatever its
                    // content type. An ad with no uid is kept for type 1, or for type 2 only while
                    // the cached marketing switch is on.
                    if(user.getUid().equals(item.getUid())){
                        matchBeans.add(item);
                        L.i("Splash-AdCacheProxy", "login \uff0cid : " + item.getId() + " time and uid match");

                    }else if(TextUtils.isEmpty(item.getUid())){
                        L.i("Splash-AdCacheProxy", "login \uff0cid : " + item.getId() + " time match, uid is empty mat hc");
                        if(item.getContentType() == 1) {
                            L.i("Splash-AdCacheProxy", "login \uff0cid : " + item.getId() + " not markting, match");
                            matchBeans.add(item);
                        }else if (item.getContentType() == 2){
                            boolean cacheMarketingSwitch = TuyaHomeSdk.getPushInstance().getMarketingStatusFromCache();

                            if(cacheMarketingSwitch){
                                matchBeans.add(item);
                                L.i("Splash-AdCacheProxy", "login \uff0cid : " + item.getId() + " is markting, and switch is on! match");
                            }
                        }
                    }else{
                        L.i("Splash-AdCacheProxy", "login \uff0cid : " + item.getId() + " time match, uid not match");
                    }

                }else{
                    // A logged-in state with no user object ends the scan, so only ads added
                    // before this item can be picked.
                    break;
                }
            }
        }

        int size = matchBeans.size();
        L.i("Splash-AdCacheProxy", "matchBeans size: " + size);
        if (size > 0) {
            // nextInt(size) gives 0 to size-1. With 3 matches, index 0, 1 or 2 is chosen with
            // equal chance.
            int random = new Random().nextInt(size);
            L.i("Splash-AdCacheProxy", "matchBeans random: " + random);
            return matchBeans.get(random);
        }
        return null;
    }


}
