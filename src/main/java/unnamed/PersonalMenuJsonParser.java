/*
 * Reads a named asset line by line into one string and parses it with fastjson. Each object in the
 * array under the given key is mapped to a PersonalMenuItem. Null is returned when the asset can't
 * be read, when the array is missing or empty, or on any parse error, so callers can't tell these
 * cases apart.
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

/**
 * 个人中心JSON配置文件解析器
 */
public class PersonalMenuJsonParser {
    /**
     * 解析JSON并返回菜单项列表
     *
     * @param assetName 资源名称
     * @param key       JSON中菜单数组的键
     * @return 解析得到的菜单项列表
     */
    public static ArrayList<PersonalMenuItem> loadMenuItems(String assetName, String key) {
        StringBuilder json = new StringBuilder();
        try {
            AssetManager assetManager = AppServices.getApplication().getAssets();
            // InputStreamReader without a charset uses the platform default, which on Android is
            // UTF-8. The lines are joined without their line breaks, which JSON parsing does not
            // need.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(assetName)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                json.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return parseMenuItems(json.toString(), key);
    }

    /**
     * 解析以字符串形式传入的JSON，并返回菜单项列表
     *
     * @param json JSON字符串
     * @param key  JSON字符串按照key解析
     * @return 解析得到的菜单项列表
     */
    private static ArrayList<PersonalMenuItem> parseMenuItems(String json, String key) {
        try {
            ArrayList<PersonalMenuItem> itemList = new ArrayList<>();
            JSONObject jsonObject = JSON.parseObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            // Null, not an empty list, is returned for an absent or empty array.
            if (jsonArray == null || jsonArray.size() == 0) {
                return null;
            }
            for (int i = 0; i < jsonArray.size(); i++) {
                PersonalMenuItem personalMenuItem = new PersonalMenuItem();
                JSONObject item = jsonArray.getJSONObject(i);
                personalMenuItem.setType(item.getString("type"));
                personalMenuItem.setTitle(item.getString("title"));
                personalMenuItem.setIcon(item.getString("icon"));
                try {
                    // getIntValue gives 0 for a missing height. A value that can't be converted
                    // throws, which is logged here, so the height stays 0 and the rest of the item
                    // is still read.
                    personalMenuItem.setHeight(item.getIntValue("height"));
                } catch (Exception e) {
                    Logger.logDebugForced("PersonalMenuJsonFileParser", "Exception e = " + e);
                }
                personalMenuItem.setUrl(item.getString("url"));
                JSONArray bindTypesArray = item.getJSONArray("bindTypes");
                // An absent or empty bindTypes array leaves the field null, which
                // buildSpacerSection treats as "always show".
                if (bindTypesArray != null && bindTypesArray.size() > 0) {
                    String[] bindTypesArr = new String[bindTypesArray.size()];
                    for (int j = 0; j < bindTypesArray.size(); j++) {
                        bindTypesArr[j] = bindTypesArray.getString(j);
                    }
                    personalMenuItem.setBindTypes(bindTypesArr);
                }
                itemList.add(personalMenuItem);
            }
            return itemList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
