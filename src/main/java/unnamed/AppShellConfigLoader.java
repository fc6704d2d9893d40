/*
 * Reads a tab module from a JSON file in the app's assets and caches it per path in a static
 * concurrent map.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONReader;
import com.tuya.smart.appshell.model.TabModule;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppShellConfigLoader {

    private static Map<String, TabModule> moduleCache = new ConcurrentHashMap<>();

    public static TabModule loadModule(Context context, String tabConfigPath) {
        // Only modules with a non-null tabList are cached, so a missing or invalid file is read
        // again on every call.
        TabModule module = moduleCache.get(tabConfigPath);
        if (module != null) {
            return module;
        }
        JSONReader jsonReader = null;
        try {
            InputStream inputStream = context.getAssets().open(tabConfigPath);
            jsonReader = new JSONReader(new InputStreamReader(inputStream, "utf-8"));
            module = jsonReader.readObject(TabModule.class);
            if (module != null && module.tabList != null) {
                moduleCache.put(tabConfigPath, module);
                return module;
            }
        } catch (Exception e) {
            // Open or parse failures are logged and end in a null return, as does a module without
            // a tab list.
            Logger.logDebugForced("AppShellConfigLoader", "getTabList error: " + e);
        } finally {
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

}
