/*
 * Keeps debug string entries in memory as a map from file name to key-value pairs, in insertion
 * order through LinkedHashMap. New entries for a file are merged into what is already there. Reads
 * return single strings or a copy of one file's entries, and the whole map can be exposed or
 * cleared.
 */
package unnamed;

import com.tuya.smart.dynamic.string.debug.IDebugStringRepository;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 内存词条管理器
 *
 */
public class MemoryDebugStringRepository implements IDebugStringRepository {
    // 词条缓存
    private Map<String, Map<String, String>> mEntries = new LinkedHashMap<>();

    @Override
    public void putEntries(String fileName, Map<String, String> entries) {
        if (!mEntries.containsKey(fileName)) {
            // The first map for a file name is stored as passed, not copied, so later merges write
            // into the caller's map.
            mEntries.put(fileName, entries);
        } else {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                // A later value replaces an earlier one with the same key, e.g. putting {a=2} onto
                // {a=1, b=3} leaves {a=2, b=3}.
                mEntries.get(fileName).put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public String getString(String fileName, String key) {
        if (mEntries == null) {
            mEntries = new LinkedHashMap<>();
            return null;
        }
        if (mEntries.containsKey(fileName) && mEntries.get(fileName).containsKey(key)) {
            return mEntries.get(fileName).get(key);
        } else {
            return null;
        }
    }

    @Override
    public Map<String, String> getEntries(String fileName) {
        if (mEntries == null) {
            mEntries = new LinkedHashMap<>();
            return new LinkedHashMap<>();
        } else {
            if (!mEntries.containsKey(fileName)) {
                return new LinkedHashMap<>();
            }
            // A copy, so callers can change the result without touching the stored entries.
            return new LinkedHashMap<>(mEntries.get(fileName));
        }
    }

    @Override
    public void clear() {
        mEntries.clear();
    }

    @Override
    public Map<String, Map<String, String>> getAll() {
        // The live map is returned, so changes made by the caller show up here.
        return mEntries;
    }
}
