/*
 * Static conversion between a List<String> and JSON text using fastjson. Reading back is lenient:
 * it never throws and never returns null.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings kept in preferences as JSON text.
 */
public final class StringListConverter {

    private StringListConverter() {
    }

    public static String listToString(List<String> list) {
        return JSON.toJSONString(list);
    }

    /** Empty or unreadable text gives an empty list. */
    public static List<String> stringToList(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        }
        // Any parse failure is swallowed, so malformed text such as an unclosed array gives an
        // empty list.
        try {
            List<String> list = JSON.parseArray(text, String.class);
            // A null result from parseArray also becomes an empty list, so callers can iterate
            // without a null check.
            return list != null ? list : new ArrayList<String>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
