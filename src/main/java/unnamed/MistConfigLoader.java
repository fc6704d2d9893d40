/*
 * Lazily created singleton that parses a JSON asset into a MistConfigBean and keeps it in the
 * config field.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONReader;
import com.tuya.smart.mistbase.bean.MistConfigBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MistConfigLoader {
    private static MistConfigLoader instance;

    private MistConfigLoader() {
    }

    private MistConfigBean config;

    public static MistConfigLoader getInstance() {
        if (instance == null) {
            instance = new MistConfigLoader();
        }
        return instance;
    }

    public void loadConfig(Context context, String configName) {
        try {
            InputStream in = context.getAssets().open(configName);
            JSONReader jsonReader = new JSONReader(new InputStreamReader(in));
            // fastjson's JSONReader streams the asset text into the bean; the stream is closed
            // after a successful read.
            config = jsonReader.readObject(MistConfigBean.class);
            in.close();
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked RuntimeException wrapping the
            // IOException.
            throw new RuntimeException(e);
        }
    }

}
