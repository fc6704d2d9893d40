/*
 * Abstract service for the language debug tools. Every operation is left to a subclass, and
 * downloadResources reports its outcome through LanguageDownloadCallback.
 */
package com.tuya.smart.dynamic.string.api;

import java.util.Map;

import unnamed.Service2;

/**
 * The language debug tools: the bucket of strings to fetch, downloading a strings file, the
 * downloaded strings by language, and applying or resetting them.
 */
public abstract class AbsLanguageDebugService extends Service2 {
    public abstract String getLanguageBucket();

    public abstract void setDebugOpen(boolean isOpen);

    public abstract void downloadResources(String url, LanguageDownloadCallback callback);

    /**
     * A nested map: each outer key holds an inner map of texts by key.
     */
    public abstract Map<String, Map<String, String>> getLanguageResources();

    public abstract void applyLanguageSetting();

    public abstract void resetLanguageSettings();

    public abstract void reloadResources();
}
