/*
 * Resolves a country's dialing code and localized name from its abbreviation, using four maps
 * keyed alike. loadCountries fills these maps. getCode and getName reload the full list from
 * CountryUtils2 on every call before reading. getCountryData tries the SIM country first, then a
 * guess from the time zone, and finally falls back to fixed US values.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.tuya.smart.android.base.bean.CountryBean
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.common.utils.TyCommonUtil
import com.tuya.smart.homearmed.protection.bean.CountryData
import java.util.TimeZone

/**
 * 国家信息
 */
object CountryRepository {

    private var mapLoaded = false

    // 国家代码   ：86
    private val codeByAbbr = HashMap<String, String>()

    // 英文名
    private val englishByAbbr = HashMap<String, String>()

    // 中文名
    private val chineseByAbbr = HashMap<String, String>()

    // spell
    private val spellByAbbr = HashMap<String, String>()

    /**
     * 加载国家信息
     */
    fun loadCountries(countryDatas: ArrayList<CountryBean>) {
        mapLoaded = true
        val size  = countryDatas.size
        L.d("CountryDataLog", "putCountryDataToMap size$size")
        // An abbreviation that is already stored, with a code that does not contain the new one,
        // is stored again under abbr plus code. Example: abbr "XX" with code "1", then "XX" with
        // code "7", gives a second key "XX7". The check is a substring test. So a stored "12"
        // followed by a new "1" overwrites the "XX" key, while a repeat of the same entry simply
        // overwrites itself.
        for (i in 0 until size) {
            val countryData = countryDatas[i]
            var key = countryData.abbr
            if (codeByAbbr.containsKey(key)) {
                val code = codeByAbbr[key]
                if (!code!!.contains(countryData.code)) {
                    L.d("CountryDataLog", "key $key    code:${countryData.code}")
                    key = countryData.abbr + countryData.code
                }
            }
            chineseByAbbr[key] = countryData.chinese
            englishByAbbr[key] = countryData.english
            codeByAbbr[key] = countryData.code
            spellByAbbr[key] = countryData.spell
        }
        L.d("CountryDataLog", "mIdWithEngHashMap size" + englishByAbbr.size)
    }

    /**
     * 国家码
     */
    fun getCode(key: String): String? {
        val context = AppServices.getApplication()
        loadCountries(CountryUtils2.getCountryList(context))
        // An empty key gives "". An abbreviation not in the map gives null.
        return if (TextUtils.isEmpty(key)) "" else codeByAbbr[key]
    }

    /**
     *
     * 国家名称
     */
    fun getName(key: String): String? {
        mapLoaded = true
        val context = AppServices.getApplication()
        loadCountries(CountryUtils2.getCountryList(context))
        // TyCommonUtil.isZh chooses between the Chinese and English name maps.
        return if (TextUtils.isEmpty(key)) {
            ""
        } else if (TyCommonUtil.isZh(AppServices.getApplication())) chineseByAbbr[key] else englishByAbbr[key]
    }

    /**
     * 获取SIM 卡 国家
     */
    fun getSimCountry(context: Context): String {
        // Upper-cases the SIM's ISO country code. Any exception, including a failed cast, yields
        // "".
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.simCountryIso.toUpperCase()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 通过 time zone 获取 对应 国家缩写
     */
    fun getCountryByTimeZone(context: Context): String {
        // Only the zone id is used. Asia/Shanghai gives CN, Asia/Tokyo gives JP, any id starting
        // with Europe gives DE, and every other zone gives US.
        val tz = TimeZone.getDefault()
        val id = tz.id
        return if (TextUtils.equals(id, "Asia/Shanghai")) {
            "CN"
        } else if (TextUtils.equals(id, "Asia/Tokyo")) {
            "JP"
        } else if (id.startsWith("Europe")) {
            "DE"
        } else {
            "US"
        }
    }

    /**
     * 获取国家信息
     */
    fun getCountryData(context: Context): CountryData {
        var name: String? = null
        var code: String? = null
        var abbr = getSimCountry(AppServices.getApplication())
        if (!TextUtils.isEmpty(abbr)) {
            name = getName(abbr)
            code = getCode(abbr)
            L.i("CountryDataLog", "data 1：$abbr$name  $code")
        }
        // The time-zone guess runs when the SIM gave nothing or when its abbreviation is not in
        // the maps.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            abbr = getCountryByTimeZone(AppServices.getApplication())
            name = getName(abbr)
            code = getCode(abbr)
            L.i("CountryDataLog", "data  3：$abbr$name  $code")
        }
        val errorData = "data 4：$abbr$name  $code"
        L.i("CountryDataLog", errorData)
        // Analytics is told only when a value is still empty after both lookups. The defaults
        // below then fill that value.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
            Analytics.report(
                context,
                Throwable(errorData)
            )
        }
        // Default values: code "1", and the US name in Chinese or English.
        if (TextUtils.isEmpty(code)) {
            code = "1"
        }
        if (TextUtils.isEmpty(name)) {
            name = if (TyCommonUtil.isZh(AppServices.getApplication())) "美国" else "USA"
        }
        // Both values are non-empty at this point. The last two fields are always empty strings.
        return CountryData(name!!, code!!, "", "")
    }
}
