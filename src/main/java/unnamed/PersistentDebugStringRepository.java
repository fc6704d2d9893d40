/*
 * Wraps a MemoryDebugStringRepository and mirrors it into the ty_dynamic_string_debug
 * SharedPreferences file, one string per file name. The constructor opens the preferences and
 * loads each stored string back into memory. putEntries updates memory first and then saves the
 * merged entries for that file, while reads are answered from memory only. Each stored string
 * holds key=V=value pairs joined by |.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.dynamic.string.debug.IDebugStringRepository;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 持久化词条管理器
 *
 */
public class PersistentDebugStringRepository implements IDebugStringRepository {

    private SharedPreferences mSharedPreferences;

    private IDebugStringRepository mRepository = new MemoryDebugStringRepository();

    PersistentDebugStringRepository() {
        initPreferences();
        // Order matters: loading reads mSharedPreferences, which initPreferences must set first.
        loadFromPreferences();
    }

    @Override
    public void putEntries(String fileName, Map<String, String> entries) {
        //优先内存保存
        mRepository.putEntries(fileName, entries);
        //在持久化
        saveToPreferences(fileName, mRepository.getEntries(fileName));
    }

    @Override
    public String getString(String fileName, String key) {
        return mRepository.getString(fileName, key);
    }

    @Override
    public Map<String, String> getEntries(String fileName) {
        return mRepository.getEntries(fileName);
    }

    @Override
    public void clear() {
        if (mSharedPreferences != null) {
            // commit writes synchronously, so the file is cleared on disk before the memory copy
            // is emptied.
            mSharedPreferences.edit().clear().commit();
        }
        if (mRepository != null) {
            mRepository.clear();
        }
    }

    @Override
    public Map<String, Map<String, String>> getAll() {
        return mRepository.getAll();
    }

    private void initPreferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = AppServices.getApplication().getSharedPreferences(
                    "ty_dynamic_string_debug", Context.MODE_PRIVATE);
        }
    }

    private void loadFromPreferences() {
        Map<String, ?> all = mSharedPreferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // Values of any type other than String are skipped.
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            Map<String, String> entries = parseEntries((String) entry.getValue());
            String fileName = entry.getKey();
            mRepository.putEntries(fileName, entries);
        }
    }

    private void saveToPreferences(String fileName, Map<String, String> entries) {
        // serialize needs at least one entry because it removes a trailing separator, so an empty
        // map is not saved.
        if (entries == null || entries.size() == 0) {
            return;
        }
        String entriesStr = serialize(entries);
        // apply writes asynchronously, unlike the commit used in clear.
        mSharedPreferences.edit().putString(fileName, entriesStr).apply();
    }

    private Map<String, String> parseEntries(String entriesStr) {
        Map<String, String> entries = new LinkedHashMap<>();
        // split takes a regular expression, so the pipe is escaped; e.g. "a=V=1|b=V=2" gives two
        // parts, and each part is split on =V= into a key and a value.
        String[] entryStrs = entriesStr.split("\\|");
        // With fewer than two parts, the whole string is one entry. A pair is kept only when it
        // splits into exactly two pieces, so "a=V=" yields nothing, because split drops the
        // trailing empty piece.
        if (entryStrs.length < 2) {
            // 说明只有一个词条
            if (entriesStr.contains("=V=")) {
                String[] entrySplits = entriesStr.split("=V=");
                if (entrySplits.length == 2) {
                    entries.put(entrySplits[0], entrySplits[1]);
                }
            }
            return entries;
        }
        for (String entryStr : entryStrs) {
            String[] entrySplits = entryStr.split("=V=");
            if (entrySplits.length == 2) {
                entries.put(entrySplits[0], entrySplits[1]);
            }
        }
        return entries;
    }

    private String serialize(Map<String, String> entries) {
        StringBuilder entriesStr = new StringBuilder();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            entriesStr.append(entry.getKey());
            //key value分隔符
            entriesStr.append("=V=");
            entriesStr.append(entry.getValue());
            //词条之间的分隔符
            entriesStr.append("|");
        }
        // Drops the final separator, e.g. "a=V=1|b=V=2|" becomes "a=V=1|b=V=2".
        entriesStr.deleteCharAt(entriesStr.length() - 1);

        return entriesStr.toString();
    }
}
