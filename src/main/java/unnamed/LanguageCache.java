/*
 * Holds the shared list of known languages. setLanguages replaces the list as a whole, and
 * findLanguage searches it to turn a resource key into its display language.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.multilingual.bean.LanguageBean;

import java.util.ArrayList;

public class LanguageCache {
    private static ArrayList<LanguageBean> languages = new ArrayList<>();

    public static void setLanguages(ArrayList<LanguageBean> languages)
    {
        // Clearing first means that a null or empty argument leaves the cache empty.
        LanguageCache.languages.clear();
        if(languages != null && languages.size() > 0)
            LanguageCache.languages.addAll(languages);
    }

    // code has the form "<language>_<region>"; without a region part "auto" is matched
    public static LanguageBean findLanguage(String code)
    {
        if(TextUtils.isEmpty(code))
            return null;
        String[] arr = code.split("_");
        String languageCode = arr[0];
        // For example, "zh_CN" splits into code "zh" and region "CN"; in "a_b_c" the part "c" is
        // ignored.
        String region = arr.length > 1 ? arr[1] : "auto";
        if(languages != null && languages.size() > 0)
        {
            for (int i = 0; i < languages.size(); i++) {
                LanguageBean bean = languages.get(i);
                // Both parts are compared case-insensitively, and the first match in list order is
                // returned.
                if(languageCode.equalsIgnoreCase(bean.getLanguageCode()) && region.equalsIgnoreCase(bean.getLanguageRegion()))
                {
                    return bean;
                }
            }
        }
        return null;
    }
}
