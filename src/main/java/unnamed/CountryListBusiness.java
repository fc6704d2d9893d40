/*
 * Sends the country-list request ("tuya.m.country.list", version 3.0) without requiring a session.
 * The result is parsed into a list of CountryDataRespBean and delivered to the listener
 * asynchronously.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.login.country.api.bean.CountryDataRespBean;

import java.util.ArrayList;

public class CountryListBusiness extends Business {
    public void queryCountryList(String countryList, Business.ResultListener<ArrayList<CountryDataRespBean>> listener) {
        L.d("Business", "queryCountryList: queryCountryList");
        ApiParams apiParams = new ApiParams("tuya.m.country.list", "3.0", countryList);
        // The call does not depend on a signed-in session.
        apiParams.setSessionRequire(false);
        asyncArrayList(apiParams, CountryDataRespBean.class, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
