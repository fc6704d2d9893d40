/*
 * Model behind the debug page's buttons: toggle the debug strings, fetch a bucket's address,
 * download it, check its status, apply, reset or delete the strings.
 */
package com.tuya.smart.multilingual.model;

/** The language debug page's model (answers with messages 6001-6008). */
public interface IlanguageDebugMode {
    void loadLanguages();

    void setDebugOpen(boolean isOpen);

    void fetchResources(String bucketName);

    void downloadResources(String url);

    void loadResourceStatus();

    void applyLanguageSetting();

    void resetLanguageSettings();

    void deleteResources();

    void onDestroy();
}
