package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the menu entries of a screen from a JSON file in the app's assets (the array under the
 * screen's key) as ConfigItem rows.
 */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    /** Null when the file cannot be read or has no entries under that key. */
    public static ArrayList<ConfigItem> load(String configName, String rootTag) {
        try (InputStream in = AppServices.getApplication().getAssets().open(configName)) {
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
            ArrayList<ConfigItem> list = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                list.add(item == null ? null : JSON.parseObject(item.toJSONString(), ConfigItem.class, Feature.SupportNonPublicField));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
