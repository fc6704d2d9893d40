package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSONReader;
import com.tuya.smart.appshell.model.TabModule;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @description: TAB 子配置类加载
 *
 *
 */
public class AppShellConfigLoader {

    private static Map<String, TabModule> moduleCache = new ConcurrentHashMap<>();

    /**
     * 读取 TabModule
     *
     * @return TabModule
     */
    public static TabModule loadModule(Context context, String configFile) {
        // Cached per file name; only successful parses are cached, so failures are retried on the
        // next call.
        TabModule module = moduleCache.get(configFile);
        if (module != null) {
            return module;
        }
        JSONReader reader = null;
        try {
            AssetManager am = context.getAssets();
            InputStream inputStream = am.open(configFile);
            // The asset is decoded as UTF-8.
            reader = new JSONReader(new InputStreamReader(inputStream, "utf-8"));
            module = reader.readObject(TabModule.class);
            // A module without a tab list is treated as a failure and null is returned.
            if (module != null && module.tabList != null) {
                moduleCache.put(configFile, module);
                return module;
            }
        } catch (Exception e) {
            Logger.logDebugForced("AppShellConfigLoader", "getTabList error: " + e);
        } finally {
            if (reader != null) {
                try {
                    // Closing the reader also closes the wrapped asset stream; when no reader was
                    // created the opened stream is not closed here.
                    reader.close();
                } catch (Exception ex) {
                    // 关闭失败时忽略
                }
            }
        }
        return null;
    }

}
