/*
 * Presenter for the data-area selection view. It forwards each request to a RegionModel built with
 * its mHandler, and handleMessage turns the model's result codes into calls on
 * IDataAreaSelectView. Codes 15, 16, 17 and 19 are successes: region, service URL as agreement
 * type 2, privacy as type 1, and region saved. Codes 14, 18 and 20 are failures.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.login_country.view.IDataAreaSelectView;

public class RegionPresenter extends BasePresenter {
    private RegionModel regionModel;
    private Context context;
    private IDataAreaSelectView areaSelectView;

    public RegionPresenter(Context context, IDataAreaSelectView areaSelectView) {
        this.context = context;
        this.areaSelectView = areaSelectView;
        // The model receives this presenter's mHandler, and handleMessage below handles the codes
        // the model sends.
        regionModel = new RegionModel(context, mHandler);
    }

    public void loadRegions(String countryCode) {
        regionModel.loadRegions(countryCode);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 15: {
                Result result = (Result) msg.obj;
                Region region = (Region) result.getObj();
                areaSelectView.showRegion(region);
                break;
            }
            case 14: {
                Result result = (Result) msg.obj;
                // Only the region failure also dismisses the in-page loading indicator.
                ProgressUtils.dismissInPageLoading();
                NetworkErrorHandler.handleNetworkError(context, result.errorCode, result.error);
                break;
            }
            case 16:{
                Result result = (Result) msg.obj;
                String serviceUrl = (String) result.getObj();
                areaSelectView.onAgreementLoaded(serviceUrl, 2);
                break;
            }
            case 17:{
                Result result = (Result) msg.obj;
                String privacy = (String) result.getObj();
                areaSelectView.onAgreementLoaded(privacy, 1);
                break;
            }
            case 18: {
                Result result = (Result) msg.obj;
                // Failures from loadServiceUrl and loadCommonConfig share this code and get the
                // same handling.
                NetworkErrorHandler.handleNetworkError(context, result.errorCode, result.error);
                break;
            }
            case 19: {
                Result result = (Result) msg.obj;
                areaSelectView.onRegionSaved();
                break;
            }
            case 20: {
                Result result = (Result) msg.obj;
                // Region switch errors go to the view rather than to NetworkErrorHandler.
                areaSelectView.showError(result.getErrorCode(), result.getError());
                break;
            }
        }
        // Every message, whether matched above or not, is also passed to the base handler.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // RegionModel.onDestroy has an empty body.
        regionModel.onDestroy();
    }

    public void loadServiceUrl(String countryCode) {
        regionModel.loadServiceUrl(countryCode);
    }

    public void loadCommonConfig(String countryCode){
        regionModel.loadCommonConfig(countryCode);
    }

    public void switchRegion(String code) {
        regionModel.switchRegion(code);
    }
}
