/*
 * A static entry point that hands the file name, the root key and ConfigItem.class to
 * MenuConfigLoader.loadItems and returns that list unchanged.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reads the menu entries of a screen from a JSON file in the app's assets (the array under the
 * screen's key) as ConfigItem rows.
 */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    /** Null when the file cannot be read or has no entries under that key. */
    public static ArrayList<ConfigItem> load(String configName, String rootTag) {
        return MenuConfigLoader.loadItems(configName, rootTag, ConfigItem.class);
    }
}
