/*
 * Keeps one static map of icon ids by key. setIcons replaces the whole map, and a null argument
 * just empties it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The icons push notifications are shown with, by key: the channel's icon and the status-bar
 * (small) icon, as drawable resource ids.
 */
public class PushIconConfig {

    public static final String CHANNEL_ICON_KEY = "channel_icon";
    public static final String SMALL_ICON_KEY = "small_icon";

    private static final Map<String, Integer> ICONS = new HashMap<>();

    /**
     * Synchronized on the class, so clear and putAll run as one step against other setIcons calls.
     */
    public static synchronized void setIcons(Map<String, Integer> icons) {
        ICONS.clear();
        if (icons != null) {
            ICONS.putAll(icons);
        }
    }
}
