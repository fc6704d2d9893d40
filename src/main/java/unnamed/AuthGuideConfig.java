/*
 * Holds the auth-guide settings read from StorageHelper: a list of product categories and a guide
 * URL, both kept in static fields. The static block loads them when the class is first used, and
 * loadConfig can be called again to re-read storage. isAuthCategory and getAuthUrl only read the
 * cached values.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthGuideConfig {
    private static List<String> authCategories = new ArrayList<>();
    private static String authUrl = "";

    static {
        loadConfig();
    }

    public static void loadConfig(){
        L.i("ConfigParser", "ConfigParser.static");
        String category = StorageHelper.getStringValue("auth_guide_category", "");
        // A stored value of "a|b" becomes ["a", "b"]; a value with no "|" leaves the list as it
        // was, which is empty on first load.
        if(!TextUtils.isEmpty(category) && category.contains("|")){
            authCategories = Arrays.asList(category.split("\\|"));
        }
        authUrl = StorageHelper.getStringValue("auth_guide_url", "");
    }

    public static boolean isAuthCategory(String category){
        return authCategories.contains(category);
    }

    public static String getAuthUrl(){
        return authUrl;
    }
}
