/*
 * Fetches the country list through CountryListBusiness and relays the result to an
 * IGetCountryListCallback. On success, the callback first receives the converted beans. The raw
 * response list is then serialised to JSON and written to a cache file on a background executor.
 * On failure, only the error code and message are passed on. A null callback is allowed, and the
 * cache write still happens on success.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.login.country.api.bean.CountryDataRespBean;
import com.tuya.smart.login_country.api.IGetCountryListCallback;
import com.tuya.smart.login_country.utils.CountryUtils;

import java.io.IOException;
import java.util.ArrayList;

public class CountryListLoader {

    public void loadCountryList(String cl, final IGetCountryListCallback callback) {
        // A new business object is created for each call and is not kept afterwards.
        CountryListBusiness business = new CountryListBusiness();
        business.queryCountryList(cl, new Business.ResultListener<ArrayList<CountryDataRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CountryDataRespBean> countryBean, String businessType) {
                notifyFailure(bizResponse, countryBean, businessType);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CountryDataRespBean> countryBean, String businessType) {
                notifySuccess(bizResponse, countryBean, businessType);
            }

            public void notifyFailure(BusinessResponse response, ArrayList<CountryDataRespBean> countryBean, String businessType) {
                if (null != callback) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            public void notifySuccess(BusinessResponse response, final ArrayList<CountryDataRespBean> countryBean, String businessType) {
                if (null != callback) {
                    callback.onSuccess(CountryUtils.toCountryBeans(countryBean));
                }

                // The file write runs on the background executor after the callback has already
                // been notified, so the callback does not wait for it.
                BackgroundExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        L.i("CountryManager", "run");
                        Object json = JSONArray.toJSON(countryBean);

                        try {
                            // The file name comes from CountryUtils2 with the flags true and
                            // false. An IOException is only logged, and the callback is not told
                            // about it.
                            CountryFileCache.writeFile(AppServices.getApplication(),
                                    CountryUtils2.getCountryFileName(AppServices.getApplication(), true, false), json.toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
