/*
 * Downloads a JSON file of string tables with a shared OkHttpClient on the calling thread. It
 * writes each top-level table's key-text pairs to the repository. It then reports success or
 * failure to the callback exactly once.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.dynamic.string.api.LanguageDownloadCallback;
import com.tuya.smart.dynamic.string.debug.IDebugStringRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a debug strings file ({"file": {"key": "text"}}) and stores every file's entries in the
 * repository. Blocking: LanguageDebugManager runs it on a worker thread.
 */
public class LanguageDownloader {

    private final OkHttpClient client = new OkHttpClient();

    private static final class Holder {
        private static final LanguageDownloader INSTANCE = new LanguageDownloader();
    }

    public static LanguageDownloader getInstance() {
        return Holder.INSTANCE;
    }

    public void download(IDebugStringRepository repository, String url, LanguageDownloadCallback callback) {
        boolean success = false;
        // try-with-resources closes the response on every path, including when parsing throws.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                JSONObject files = JSON.parseObject(response.body().string());
                // Tables are stored one by one, so a failure midway leaves the earlier tables in
                // the repository while success stays false.
                for (String fileName : files.keySet()) {
                    JSONObject entries = files.getJSONObject(fileName);
                    Map<String, String> texts = new HashMap<>();
                    for (String key : entries.keySet()) {
                        texts.put(key, entries.getString(key));
                    }
                    repository.putEntries(fileName, texts);
                }
                success = true;
            }
        } catch (Exception e) {
            // A null root or table, or a network error, lands here and ends as false.
            L.e("LanguageDownloader", "download failed: " + e);
        }
        if (callback != null) {
            callback.onDownloaded(success);
        }
    }
}
