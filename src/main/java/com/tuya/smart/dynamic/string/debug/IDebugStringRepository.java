package com.tuya.smart.dynamic.string.debug;

import java.util.Map;

/**
 * Debug texts by file name and key.
 */
public interface IDebugStringRepository {
    /** stores the entries of one file */
    void putEntries(String fileName, Map<String, String> entries);

    /** one text, or null */
    String getString(String fileName, String key);

    /** the entries of one file, or null */
    Map<String, String> getEntries(String fileName);

    /** removes every text */
    void clear();

    /** every file's entries */
    Map<String, Map<String, String>> getAll();
}
