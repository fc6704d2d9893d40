/*
 * Loads, once per business type, the set of classes named in an asset list and caches it for the
 * life of the process. A single instance is created on the first call and keeps the Application it
 * received then; later calls ignore their argument. Lookups are synchronized, so the first caller
 * for a type reads the asset while other callers wait.
 */
package com.tuya.smart.xplatform;

import android.app.Application;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plugin React packages by business type ("panel", ...): the class names listed one a line in the
 * app asset xplatform/{bizType}.txt; classes that cannot be loaded are skipped.
 */
public final class PlatformPluginManager {
    private static PlatformPluginManager instance;
    private final Application application;
    /**
     * This cache is keyed by business type. A missing or unreadable list is cached as an empty
     * set, so the asset is never read again for that type.
     */
    private final Map<String, Set<Class>> packages = new HashMap<>();

    private PlatformPluginManager(Application application) {
        this.application = application;
    }

    public static synchronized PlatformPluginManager instance(Application application) {
        if (instance == null) {
            instance = new PlatformPluginManager(application);
        }
        return instance;
    }

    public synchronized Set<Class> getRctPackageByBizType(String bizType) {
        Set<Class> classes = packages.get(bizType);
        if (classes == null) {
            classes = new HashSet<>();
            // For example, bizType "panel" opens xplatform/panel.txt.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    application.getAssets().open("xplatform/" + bizType + ".txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    try {
                        // Blank lines are skipped, and surrounding whitespace is trimmed before
                        // the class is loaded.
                        if (!line.trim().isEmpty()) {
                            classes.add(Class.forName(line.trim()));
                        }
                    } catch (ClassNotFoundException ignored) {
                        // not in this build
                    }
                }
            } catch (Exception ignored) {
                // no plugin list
            }
            // The set is stored even when a read failure left it only partly filled.
            packages.put(bizType, classes);
        }
        return classes;
    }
}
