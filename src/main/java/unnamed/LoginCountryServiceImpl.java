/*
 * getCurrentCountry walks a chain of sources, consulting each only when the one before yields no
 * phone code. Every ISO lookup goes through byAbbr, which scans getCountryList afresh. Names are
 * given in Chinese or English by the app's language. getPhoneCountryCodes just returns
 * CountryCodeCache's string.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.android.base.provider.ApiUrlProvider;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.login.country.api.bean.CountryData;
import com.tuya.smart.login.country.api.service.LoginCountryService;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The countries of sign-in and accounts: the app's country list (CountryUtils2: the cached file or
 * the bundled one, else the built-in table), the country last signed in with (saved by the code
 * screen under "countryName"/"phoneCode"), else the SIM's or the locale's country.
 */
public class LoginCountryServiceImpl extends LoginCountryService {

    @Override
    public CountryData getCurrentCountry(Context context) {
        CountryData data = new CountryData();
        String phoneCode = PreferenceStore.getString("phoneCode");
        // A saved phone code wins outright, and the saved name is returned with it even when that
        // name is empty.
        if (!TextUtils.isEmpty(phoneCode)) {
            data.setCountryName(PreferenceStore.getString("countryName"));
            data.setCountryCode(phoneCode);
            return data;
        }
        String cca2 = getSimCountryIso(context);
        // The SIM's ISO is kept only if the list has a phone code for it; otherwise the locale's
        // country replaces it.
        if (TextUtils.isEmpty(cca2) || TextUtils.isEmpty(getPhoneCode(cca2))) {
            cca2 = getLocaleCountryIso(context);
        }
        phoneCode = getPhoneCode(cca2);
        // When neither source gives a code, the default phone code is used and its name is looked
        // up by code. That name is null if no list entry has the code.
        if (TextUtils.isEmpty(phoneCode)) {
            phoneCode = CountryUtils2.getDefaultPhoneCode(context);
            data.setCountryName(nameByPhoneCode(phoneCode));
        } else {
            data.setCountryName(getCountryName(cca2));
        }
        data.setCountryCode(phoneCode);
        return data;
    }

    @Override
    public List<CountryBean> getCountryList() {
        List<CountryBean> list = CountryUtils2.getCountryList(TuyaSdk.getApplication());
        // A null or empty list is replaced by a fresh copy of the SDK's default country data.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>(ApiUrlProvider.getDefaultCountryData());
        }
        return list;
    }

    @Override
    public String getPhoneCountryCodes(Context context) {
        return CountryCodeCache.getCountryCodes(context);
    }

    @Override
    public String getSimCountryIso(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = manager == null ? null : manager.getSimCountryIso();
        // No telephony service or no SIM ISO gives an empty string rather than null. The ISO is
        // uppercased with the root locale, so the result does not depend on the device language.
        return iso == null ? "" : iso.toUpperCase(Locale.ROOT);
    }

    @Override
    public String getLocaleCountryIso(Context context) {
        // This is the context's configuration locale, not the system's. Its country is empty when
        // the locale has no region, and then nothing matches.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    @Override
    public String getCountryName(String cca2) {
        CountryBean bean = byAbbr(cca2);
        return bean == null ? null : name(bean);
    }

    @Override
    public String getPhoneCode(String cca2) {
        CountryBean bean = byAbbr(cca2);
        return bean == null ? null : bean.getCode();
    }

    private CountryBean byAbbr(String cca2) {
        // A null or empty ISO matches nothing; otherwise the first entry whose abbreviation equals
        // it, ignoring case, is returned.
        if (TextUtils.isEmpty(cca2)) {
            return null;
        }
        for (CountryBean bean : getCountryList()) {
            if (cca2.equalsIgnoreCase(bean.getAbbr())) {
                return bean;
            }
        }
        return null;
    }

    private String nameByPhoneCode(String phoneCode) {
        // The first entry carrying that phone code supplies the name; with none, null is returned.
        for (CountryBean bean : getCountryList()) {
            if (TextUtils.equals(phoneCode, bean.getCode())) {
                return name(bean);
            }
        }
        return null;
    }

    private static String name(CountryBean bean) {
        // Chinese when the app's language is Chinese, English otherwise.
        return TyCommonUtil.isZh(TuyaSdk.getApplication()) ? bean.getChinese() : bean.getEnglish();
    }
}
