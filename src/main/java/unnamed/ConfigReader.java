/*
 * Loads a list of AccountConfigItem rows from a JSON file in the app's assets. loadMenuItems reads
 * the whole asset into one string and hands it to parseMenuItems. parseMenuItems finds the array
 * under the given root key and copies each object's fields onto a new item. A read error, a parse
 * error, and a missing or empty array all return null rather than an empty list, so callers must
 * check for null.
 */
package unnamed;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ConfigReader {

    public static ArrayList<AccountConfigItem> loadMenuItems(String configName,String rootTag) {
        BufferedReader reader;
        StringBuilder jsonStr = new StringBuilder();
        try {
            AssetManager assetManager = AppServices.getApplication().getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open(configName)));
            String s;
            while ((s = reader.readLine()) != null) {
                // Line breaks are dropped as the lines are joined into one JSON string.
                jsonStr.append(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset or a read error gives null before any parsing is tried.
            return null;
        }

        return parseMenuItems(jsonStr.toString(),rootTag);

    }

    /**
     * 根据解析到的文件解析出设置列表
     * @param menuItemJson  解析到的menuItem Json字符串
     */
    private static ArrayList<AccountConfigItem> parseMenuItems(String menuItemJson,String rootTag) {
        try {
            ArrayList<AccountConfigItem> accountConfigItems = new ArrayList<>();
            JSONObject menuObj = JSON.parseObject(menuItemJson);
            // The root key chooses which array in the file is read, so one file can hold several
            // lists under different keys.
            JSONArray itemArrays = menuObj.getJSONArray(rootTag);
            // A missing or empty array skips the loop and reaches the final return null, not an
            // empty list.
            if (null != itemArrays && itemArrays.size() != 0) {
                for (int i = 0; i < itemArrays.size(); i++) {
                    AccountConfigItem accountConfigItem = new AccountConfigItem();
                    JSONObject item = itemArrays.getJSONObject(i);

                    accountConfigItem.setType(item.getString("type"));
                    accountConfigItem.setTitle(item.getString("title"));
                    accountConfigItem.setIcon(item.getString("icon"));
                    try {
                        // getIntValue gives 0 for a missing height. A value that cannot be read as
                        // an int is only logged, and the row is still added with height 0.
                        accountConfigItem.setHeight(item.getIntValue("height"));
                    } catch (Exception e) {
                        Logger.logDebugForced("PersonalMenuJsonFileParser", "Exception e = " + e);
                    }
                    accountConfigItem.setUrl(item.getString("url"));

                    JSONArray cts = item.getJSONArray("bindTypes");
                    // Only a non-empty array is copied, one element at a time, into a String
                    // array. Otherwise the item's bindTypes stays null.
                    if(cts!= null && cts.size() > 0){
                        String[] bindTypes = new String[cts.size()];
                        for(int j = 0 ; j < cts.size(); j++){
                            String type =  cts.getString(j);
                            bindTypes[j] = type;
                        }
                        accountConfigItem.setBindTypes(bindTypes);
                    }

                    accountConfigItems.add(accountConfigItem);
                }
                return accountConfigItems;
            }

        } catch (Exception e) {
            // Any other error, such as malformed JSON or text that is not an object, drops the
            // whole list.
            e.printStackTrace();
            return null;
        }
        return null;
    }
}
