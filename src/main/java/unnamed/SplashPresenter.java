/*
 * Presenter for the splash screen that forwards requests to SplashModel and handles their results
 * on its handler. Code 102 hands the experience flags to SplashServiceImpl. Code 104 saves the new
 * ad list with AdCache, prunes the ad folder and, on Wi-Fi, downloads each ad file in the
 * background. showPrivacyPage and showServicePage load the common config and ask the view to open
 * the matching URL. The static downloading flag is shared across instances, so a later splash
 * start skips downloading while a download is reported in progress.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.splash.SplashServiceImpl;
import com.tuya.smart.splash.bean.ExperienceBean;
import com.tuya.smart.splash.bean.SplashAdBean;
import com.tuya.smart.splash.util.IDownLoaderListener;
import com.tuya.smart.splash.view.IViewSplash;

import java.util.ArrayList;
import java.util.Vector;

public class SplashPresenter extends BasePresenter{
    private IViewSplash view;
    private SplashModel model;
    /**
     * Static, so it outlives a single activity. It is written from the downloader listener on a
     * worker thread.
     */
    private static boolean downloading;
    private Context context;

    public SplashPresenter(Context context,IViewSplash view){
        this.view = view;
        // mHandler comes from BasePresenter, and model results arrive through it in handleMessage.
        model = new SplashModel(context, mHandler);
        this.context = context;
    }

    public void checkExperience() {
        if(model != null){
            model.checkExperience();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(model != null){
            model.onDestroy();
        }
    }

    public void loadAdSplashes(int width, int height) {
        if(model != null){
            model.loadAdSplashes(width,height);
        }
    }

    public void loadCountryCode() {
        if(model != null){
            model.loadCountryCode();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 102:

                Result result = (Result) msg.obj;
                // SplashModel posts 102 only for a non-null bean, so there is no null check here.
                ExperienceBean bean = (ExperienceBean) result.obj;
                boolean isExperience = bean.isExperience();
                boolean isExperienceExpire = bean.isExpire();
                SplashServiceImpl.a(isExperience);
                SplashServiceImpl.b(isExperienceExpire);
                L.i("SplashPresenter", "checkIsPerience onSuccess");
                break;
            case 104:
                Result data = (Result) msg.obj;
                // Raw cast: the object is the ArrayList of SplashAdBean posted with code 104.
                handleAdList((ArrayList) data.obj);
                break;
            default:
                break;
        }
        // Every message, handled or not, is also passed to the base class.
        return super.handleMessage(msg);
    }

    private void handleAdList(ArrayList<SplashAdBean> data) {
        if (data == null) return;
        AdCache.saveAdList(data);

        /**
         * Clean up the cache directory:
         * with an empty ad list all cached files are removed,
         * otherwise files whose url md5 is already cached are kept
         */
        Vector<String> cacheFileName = FileUtils.listFileNames(AdCache.cacheDir);
        // An empty list clears every file in the folder, so no ad file from an earlier list
        // remains.
        if(data.size() == 0){
            for(String cache : cacheFileName){
                FileUtils.deleteFile(AdCache.cacheDir + "/" + cache);
            }
        }else{
            // For a non-empty list only names built from the new uris are examined. Files of ads
            // absent from the new list are left in place.
            for(SplashAdBean item : data) {
                String md5Url = FileUtils.md5Base64(item.getUri());

                if(!cacheFileName.contains(md5Url)){
                    FileUtils.deleteFile(AdCache.cacheDir + "/" + md5Url);
                }else{
                    L.i("Splash-SplashPresenter", "the file\uff1a"+md5Url+"  has cache ,don't delete");
                }
            }
        }

        /**
         * download the ad files only over Wi-Fi
         */
        if (NetworkChecker.isWifi(context)) {
            // While a download is reported in progress, this list is saved but its files are not
            // fetched now.
            if (downloading) {
                L.e("Splash-SplashPresenter","DOWNLOAD_STATUS_DOWNLOADING ");
                return;
            } else {
                L.i("Splash-SplashPresenter", "Wi-Fi");
                ExecutorHolder.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        FileDownloader downloader = new FileDownloader();
                        downloader.setListener(new IDownLoaderListener() {
                            @Override
                            public void onDownloading(int totalSize) {
                                // The flag turns on at the first progress callback and off again
                                // on error or finish.
                                downloading = true;

                            }

                            @Override
                            public void onDownloadError(int code, String errorMsg) {
                                L.i("Splash-SplashPresenter","onDownloadError:"+code+"   errorMsg:"+errorMsg);
                                downloading = false;
                            }

                            @Override
                            public void onDownloadFinish() {
                                L.i("Splash-SplashPresenter","onDownloadFinish");
                                downloading = false;
                            }
                        });

                        // Each uri is downloaded into the cache folder by one downloader on the
                        // executor thread.
                        for (SplashAdBean item : data) {
                            downloader.download(item.getUri(), AdCache.cacheDir);

                        }
                    }
                });
            }
        } else {
            L.i("Splash-SplashPresenter", "network is not Wi-Fi\uff0cdon't download");

        }

    }

    public void showPrivacyPage() {
        // Loading shows before the config request and is hidden in both callbacks. An empty URL
        // only hides it.
        view.showLoading();
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {

            @Override
            public void onSuccess(CommonConfigBean bean) {
                view.hideLoading();
                String privacyUrl = bean.getPrivacy();
                if (!TextUtils.isEmpty(privacyUrl)) {
                    String title = context.getString(R.string.privacy);
                    view.showUrlPage(privacyUrl, title);
                }

            }

            @Override
            public void onError(String code, String error) {

                view.hideLoading();
            }
        });
    }

    public void showServicePage() {
        view.showLoading();
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean bean) {
                view.hideLoading();
                String serviceUrl = bean.getService_url();
                if (!TextUtils.isEmpty(serviceUrl)) {
                    String title = context.getString(R.string.service_agreement);
                    view.showUrlPage(serviceUrl, title);
                }
            }

            @Override
            public void onError(String code, String error) {
                view.hideLoading();
            }
        });
    }
}
