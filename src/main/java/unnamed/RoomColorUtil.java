/*
 * Looks up room color settings, keyed by room id, by comparing color ints. Each RoomColorInfo
 * holds its normal and highlight colors as strings, which Color.parseColor turns into ARGB ints on
 * every call. A string it cannot parse makes parseColor throw.
 */
package unnamed;

import android.graphics.Color;
import android.util.Pair;

import com.tuya.reactnativesweeper.bean.RoomColorInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RoomColorUtil {
    public static String defaultSelectedKey = "defaultSelected";
    public static String normalColorKey = "normalColor";
    public static String highlightColorKey = "highlightColor";

    /**
     * Returns the first entry whose parsed normal color equals color, as a (room id, info) pair,
     * or null when the map is null or nothing matches. With duplicate normal colors, the map's
     * iteration order decides which entry wins.
     */
    public static Pair<String, RoomColorInfo> findRoomByNormalColor(int color, Map<String, RoomColorInfo> map) {
        if (null == map) {
            return null;
        }

        for (Map.Entry<String, RoomColorInfo> entry : map.entrySet()) {
            int dbNormalColor = Color.parseColor(entry.getValue().getNormalColor());
            if (dbNormalColor == color) {
                return new Pair<>(entry.getKey(), entry.getValue());
            }
        }

        return null;
    }

    /**
     * 找到默认选中的房间颜色
     *
     * @param map key-房间id  value-房间颜色
     */
    public static Map<Integer, Integer> getDefaultSelectedColorMap(HashMap<String, RoomColorInfo> map) {
        if (null == map) {
            return new HashMap<>();
        }

        Iterator<Map.Entry<String, RoomColorInfo>> iterator = map.entrySet().iterator();
        // Keys are parsed normal colors, so when rooms share a normal color, only the last
        // highlight seen is kept.
        Map<Integer, Integer> selectedMap = new HashMap<>();
        while (iterator.hasNext()) {
            Map.Entry<String, RoomColorInfo> en = iterator.next();
            if (en.getValue().isDefaultSelected()) {
                selectedMap.put(Color.parseColor(en.getValue().getNormalColor()), Color.parseColor(en.getValue().getHighlightColor()));
            }
        }
        return selectedMap;
    }

    /**
     * Works like findRoomByNormalColor but returns only the parsed highlight color, or null when
     * no room matches.
     */
    public static Integer getHighlightColorByNormalColor(int normalColor, HashMap<String, RoomColorInfo> mRoomColorInfos) {
        for (Map.Entry<String, RoomColorInfo> entry : mRoomColorInfos.entrySet()) {
            if (Color.parseColor(entry.getValue().getNormalColor()) == normalColor) {
                return Color.parseColor(entry.getValue().getHighlightColor());
            }
        }
        return null;
    }
}
