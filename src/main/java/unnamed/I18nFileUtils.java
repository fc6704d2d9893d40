/*
 * Tells whether a panel i18n file has texts for a language by reading the whole file as UTF-8 and
 * parsing it with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads a panel i18n file: a JSON object keyed by language.
 */
public final class I18nFileUtils {

    public static boolean containsLang(String path, String lang) {
        try {
            JSONObject json = JSONObject.parseObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            // A missing or unreadable file, bad JSON or a null language all end as false, not as
            // an exception.
            return json != null && lang != null && json.containsKey(lang);
        } catch (Exception e) {
            return false;
        }
    }
}
