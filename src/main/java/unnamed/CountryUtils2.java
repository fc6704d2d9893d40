/*
 * Works out a default phone country code and loads the country list for the current language.
 * getCountryList reads a cached JSON file chosen by getCountryFileName, parses it with fastjson
 * and maps each entry to a CountryBean. If the cache is empty or unparseable, it falls back to a
 * bundled asset read through AssetFileReader. getDefaultPhoneCode looks up the device's country
 * abbreviation in ApiUrlProvider's default country data. When that yields nothing, it uses
 * getPhoneCodeForLocale, which prefers the stored location and then guesses from the time zone.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.android.base.provider.ApiUrlProvider;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.location.LocationBean;
import com.tuyasmart.stencil.bean.login.CountryRespBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class CountryUtils2 {

    public static String getPhoneCodeForLocale(Context context) {
        LocationBean bean = LocationProvider.getInstance(context).getLocation();
        // The stored location's phone code is only used when it has a country code and was saved
        // for the same language as the current one.
        if (!TextUtils.isEmpty(bean.getCountryCode()) && TextUtils.equals(bean.getLang(), TyCommonUtil.getLang(context))) {
            return bean.getPhoneCode();
        }
        // Time-zone guess: Asia/Shanghai gives 86, any zone starting with Europe gives 49, and
        // anything else gives 1. Example: Europe/Paris returns 49.
        String timeZone = TimeZone.getDefault().getID();
        if (TextUtils.equals(timeZone, "Asia/Shanghai")) {
            return "86";
        } else if (timeZone.startsWith("Europe")) {
            return "49";
        } else {
            return "1";
        }
    }

    public static boolean isForeignAccount() {
        return TuyaSdk.isForeginAccount();
    }

    public static String getDefaultPhoneCode(Context context) {
        String defaultPhoneCode = "";
        String abbr = TyCommonUtil.getCountryCode(context, "");
        // An empty abbreviation skips the table lookup and goes straight to the locale-based
        // guess.
        if (TextUtils.isEmpty(abbr)) {
            return getPhoneCodeForLocale(context);
        } else {
            List<CountryBean> countryData = ApiUrlProvider.getDefaultCountryData();
            // The first entry whose abbreviation matches exactly, with case-sensitive equals,
            // supplies the code. An unmatched abbreviation leaves the code empty and leads to the
            // locale fallback below.
            for (CountryBean countryBean : countryData) {
                if (abbr.equals(countryBean.getAbbr())) {
                    defaultPhoneCode = countryBean.getCode();
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(defaultPhoneCode)) {
            return getPhoneCodeForLocale(context);
        } else {
            return defaultPhoneCode;
        }
    }


    public static ArrayList<CountryBean> getCountryList(Context activity) {
        // isFileExist=true picks the cached file for the language if it exists, otherwise the
        // English file name; isCurrentLanguage=true keeps that choice.
        String fileName = getCountryFileName(activity, true, true);
        String result = "";
        try {
            result = CountryFileCache.readFile(activity, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(result)) {
            // parseCountryRespList returns null on malformed JSON, in which case the bundled list
            // is used.
            ArrayList<CountryRespBean> reBeans = parseCountryRespList(result);
            if (reBeans != null) {
                ArrayList<CountryBean> countryBeans = toCountryBeans(reBeans);

                return countryBeans;
            }
        }
        return getDefaultCountryList();
    }

    public static ArrayList<CountryBean> getDefaultCountryList() {
        // isFileExist=false, so for a non-Chinese language the asset name is always
        // countryList.en.json; the two Chinese variants keep their own names.
        String fileName = getCountryFileName(TuyaSmartNetWork.mAppContext, false, true);
        String result = AssetFileReader.readAssetAsString(TuyaSmartNetWork.mAppContext, fileName);
        return toCountryBeans(parseCountryRespList(result));
    }


    public static String getCountryFileName(Context activity, boolean isFileExist, boolean isCurrentLanguage) {
        String languageStr = TuyaUtil.getLang(activity);
        String fileName;
        // Matching uses the lower-cased language. Any value containing hans, or equal to zh_cn,
        // maps to Simplified. Any value containing hant, or equal to zh_tw, zh_hk or zh_mo, maps
        // to Traditional.
        if (!TextUtils.isEmpty(languageStr) && (languageStr.toLowerCase().contains("hans") || languageStr.toLowerCase().equals("zh_cn"))) {
            fileName = "countryList.zh-Hans.json";
        } else if (!TextUtils.isEmpty(languageStr) && (languageStr.toLowerCase().contains("hant") || "zh_tw".equals(languageStr.toLowerCase()) || "zh_hk".equals(languageStr.toLowerCase()) || "zh_mo".equals(languageStr.toLowerCase()))) {
            fileName = "countryList.zh-Hant.json";
        } else {
            if (isFileExist) {
                fileName = "countryList." + languageStr + ".json";
                if (!CountryFileCache.fileExists(activity, fileName)) {
                    fileName = "countryList.en.json";
                }
            } else {
                fileName = "countryList.en.json";
            }
            // isCurrentLanguage=false replaces the result with the raw language name, whether or
            // not that file exists. Example: with language de, isFileExist=true and no cached
            // countryList.de.json, the name is first countryList.en.json, then
            // countryList.de.json.
            if (!isCurrentLanguage) {
                fileName = "countryList." + languageStr + ".json";
            }
        }
        L.i("CountryUtils", "fileNameTransform: " + fileName);
        return fileName;
    }




    public static ArrayList<CountryBean> toCountryBeans(ArrayList<CountryRespBean> originBeans) {
        ArrayList<CountryBean> countryBeans = new ArrayList<CountryBean>();
        // Each response entry becomes one CountryBean, in the same order. setChinese and
        // setEnglish both receive the value of getN.
        for (CountryRespBean respBean : originBeans) {
            CountryBean bean = new CountryBean();
            bean.setAbbr(respBean.getA());

            bean.setChinese(respBean.getN());
            bean.setEnglish(respBean.getN());
            bean.setCode(respBean.getC());
            bean.setSpell(respBean.getP());
            countryBeans.add(bean);
        }
        return countryBeans;
    }

    public static ArrayList<CountryRespBean> parseCountryRespList(String json) {
        ArrayList<CountryRespBean> arrayList = null;
        try {
            // The input is parsed into a JSON array, serialized again and then bound to
            // CountryRespBean. Only JSONException is caught, and in that case null is returned.
            arrayList = (ArrayList<CountryRespBean>) JSONObject.parseArray(JSON.parseArray(json).toJSONString(), CountryRespBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
