/*
 * Reads a bundled asset as UTF-8 JSON, takes the array under the requested key, and maps each
 * element onto the given class with fastjson. Any failure along the way, such as a missing asset
 * or malformed JSON, gives null instead of an exception, so callers must check for null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Menu entries of a page from the app's bundled config file (e.g. configList.json), read from
 * the list under the page's key.
 */
public final class MenuConfigLoader {

    private MenuConfigLoader() {
    }

    /** Null when the file cannot be read or has no entries under that key. */
    public static ArrayList<MenuConfigItem> loadMenuItems(String configName, String rootTag) {
        return loadItems(configName, rootTag, MenuConfigItem.class);
    }

    /** The entries under rootTag read as rows of the given type; null as for loadMenuItems. */
    static <T> ArrayList<T> loadItems(String configName, String rootTag, Class<T> type) {
        try (InputStream in = AppServices.getApplication().getAssets().open(configName)) {
            // available() sizes the buffer. The loop reads until the buffer is full or the stream
            // ends, and only the bytes actually read are decoded.
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            JSONArray items = JSON.parseObject(new String(data, 0, read, "UTF-8")).getJSONArray(rootTag);
            if (items == null || items.isEmpty()) {
                return null;
            }
            ArrayList<T> list = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                // A JSON null element stays in the list as null. SupportNonPublicField lets
                // fastjson fill private fields with no setters, such as MenuConfigItem's.
                list.add(item == null ? null : JSON.parseObject(item.toJSONString(), type, Feature.SupportNonPublicField));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    public static ArrayList<MenuConfigItem> load(String configName, String rootTag) {
        return loadMenuItems(configName, rootTag);
    }
}
