/*
 * Converts language tags between naming schemes. toAndroidLanguageCode rewrites a few codes into
 * the forms Android uses. getLanguageKey builds the key for string entries from LocaleInfo's
 * language, region and script. transformMapValues runs TextProcessor.process over each map value
 * in place. The methods share no state.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public class LanguageCodes {

    /**
     * A switch on hashCode, then equals, picks an index c, where 65535 means no match; "he"
     * becomes "iw", while an unmatched tag such as "fr" is returned unchanged. A null argument
     * throws on hashCode.
     */
    public static String toAndroidLanguageCode(String str) {
        char c = 65535;
        switch (str.hashCode()) {
            case -1075337070:
                // The equals check rules out other strings that happen to share this hash code.
                if (str.equals("zh_Hant_HK")) {
                    c = 0;
                    break;
                }
                break;
            case 3325:
                if (str.equals("he")) {
                    c = 1;
                    break;
                }
                break;
            case 3355:
                if (str.equals("id")) {
                    c = 2;
                    break;
                }
                break;
            case 3521:
                if (str.equals("no")) {
                    c = 3;
                    break;
                }
                break;
            case 3704:
                if (str.equals("tl")) {
                    c = 4;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return "zh_HK";
            case 1:
                return "iw";
            case 2:
                return "in";
            case 3:
                return "nb";
            case 4:
                return "fil";
            default:
                return str;
        }
    }


    public static String getLanguageKey() {

        // 根据系统语言和地区得出词条语言 key，如 nb、en_GB、zh_HK、zh_tw、es_419、pt_BR

        String lang = LocaleInfo.getLanguage();

        String zone = LocaleInfo.getRegion();

        L.d("LanguageTransformer", "--zone-" + zone + "--lang--" + lang);

        // A null lang throws NullPointerException here, because a switch on a String calls
        // hashCode.
        switch (lang) {
            case "nb":
            case "nn":
            case "se":
                // nb, nn and se all collapse to the single key nb.
                lang = "nb";
                break;
            case "en":
                // Only en with region GB gets a suffix, giving en_GB; en with any other region
                // stays en.
                if ("GB".equals(zone)) {
                    lang = joinWithRegion(lang, zone);
                }
                break;
            case "zh":
                // Any script other than Hans, e.g. Hant, gives zh_tw whatever the region. With no
                // script or with Hans, HK gives zh_HK, CN gives zh, and every other region,
                // including a null one, gives zh_tw.
                if (!TextUtils.isEmpty(getScript()) && !"Hans".equals(getScript())) {
                    lang = "zh_tw";
                } else {
                    if ("HK".equals(zone)) {
                        lang = "zh_HK";
                    } else if ("CN".equals(zone)) {
                        lang = "zh";
                    } else {
                        lang = "zh_tw";
                    }
                }
                break;
            case "es":
                // Any region listed in LatinAmericanLanguages.REGION_CODES turns es into es_419;
                // other regions keep es.
                if (isLatinAmerica(zone)) {
                    lang = joinWithRegion(lang, "419");
                }
                break;
            case "pt":
                // Only pt with BR becomes pt_BR; pt with PT stays pt.
                if ("BR".equals(zone)) {
                    lang = joinWithRegion(lang, zone);
                }
                break;
            default:
                // do nothing
                break;
        }

        L.d("LanguageTransformer", "--final key-" + lang);

        return lang;
    }

    /**
     * A null result, on older devices or when there is no locale, is treated by getLanguageKey
     * like Hans, so the region rules decide.
     */
    private static String getScript() {
        Locale locale = LocaleInfo.getLocale();
        // getScript方法只在api 21以后才有
        return (locale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? locale.getScript() : null;
    }


    private static boolean isLatinAmerica(String zoneName) {
        // Wraps the array in a list on every call and scans it linearly.
        return Arrays.asList(LatinAmericanLanguages.REGION_CODES).contains(zoneName);
    }

    private static String joinWithRegion(String lang, String zoneName) {
        return lang + "_" + zoneName;
    }


    /**
     * Values are replaced through Map.Entry.setValue and the same map is returned, so the caller's
     * map itself changes. Null or empty maps come back as they are, and an unmodifiable map throws
     * UnsupportedOperationException.
     */
    public static Map<String, String> transformMapValues(Map<String, String> stringMap) {
        if (stringMap == null || stringMap.isEmpty()) {
            return stringMap;
        }

        for (Map.Entry<String, String> entry : stringMap.entrySet()) {
            entry.setValue(TextProcessor.process(entry.getValue()));
        }

        return stringMap;
    }
}
