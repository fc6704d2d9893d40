// Stand-in for the maker's React Native vacuum-map library (com.tuya.reactnativesweeper, not served): a plain
// working Android view/model of the robot vacuum's map, written from the callers in the program.
package com.tuya.reactnativesweeper.manager;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Pair;

import com.tuya.reactnativesweeper.bean.RoomColorInfo;
import com.tuya.reactnativesweeper.view.sweepercommon.StateBaseMap;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The robot vacuum maps' shared state: each map's room colours, and the listeners told when a
 * map was drawn anew (room labels, split/merge views).
 */
public final class SweeperMapStateManager {

    /** Told that the map with this id was drawn anew (listeners of both generations name it differently). */
    public interface LaserMapRefreshListener {
        default void a(String mapId) {
            onMapRefresh(mapId);
        }

        default void onMapRefresh(String mapId) {
        }
    }

    private static final SweeperMapStateManager INSTANCE = new SweeperMapStateManager();

    private final HashMap<String, HashMap<String, RoomColorInfo>> roomColors = new HashMap<>();
    private final List<LaserMapRefreshListener> listeners = new CopyOnWriteArrayList<>();
    private final HashMap<StateBaseMap, PointF> lastClicks = new HashMap<>();
    private final HashMap<String, Integer> splitTypes = new HashMap<>();
    private final HashMap<String, Matrix> viewToMapMatrices = new HashMap<>();
    private int[][] mapColorData;
    private HashMap<String, String> roomIdColorMap;
    private HashMap<String, String> baseColorMap;

    private SweeperMapStateManager() {
    }

    public static SweeperMapStateManager a() {
        return INSTANCE;
    }

    public static SweeperMapStateManager getInstance() {
        return INSTANCE;
    }

    public void a(LaserMapRefreshListener listener) {
        registerLaserMapRefreshListener(listener);
    }

    public void registerLaserMapRefreshListener(LaserMapRefreshListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The room colours (room id -> colours, order, property) of the map; empty when none are known. */
    public synchronized HashMap<String, RoomColorInfo> i(String mapId) {
        HashMap<String, RoomColorInfo> map = roomColors.get(mapId);
        return map == null ? new HashMap<String, RoomColorInfo>() : new HashMap<>(map);
    }

    public HashMap<String, RoomColorInfo> getRoomColorInfoMap(String mapId) {
        return i(mapId);
    }

    /** The map was drawn anew: its listeners refresh. */
    public void updateMapState(String mapId) {
        for (LaserMapRefreshListener listener : listeners) {
            listener.a(mapId);
        }
    }

    /** A tap on the map (view pixels): kept, in map units, as the map's last tapped point. */
    public synchronized void handleSingleClick(StateBaseMap map, float x, float y) {
        if (map.isInitMap()) {
            lastClicks.put(map, map.calculateXYInMap(new PointF(x, y)));
        }
    }

    /**
     * The laser map now shown: its cells' colours ([y][x]), room id -> colour, the base colours
     * ("unknown", "barrier"), and the matrix from view pixels to map cells. Its listeners refresh.
     */
    public void setLaserMapData(String mapId, int[][] colorData, HashMap<String, String> roomIdColors,
                                HashMap<String, String> baseColors, Matrix viewToMap) {
        synchronized (this) {
            mapColorData = colorData;
            roomIdColorMap = roomIdColors;
            baseColorMap = baseColors;
            viewToMapMatrices.put(mapId, viewToMap);
        }
        updateMapState(mapId);
    }

    /** 1 none, 2 merge, 3 split. */
    public synchronized void setMapSplitType(String mapId, int type) {
        splitTypes.put(mapId, type);
    }

    public synchronized int getMapSplitType(String mapId) {
        Integer type = splitTypes.get(mapId);
        return type == null ? 1 : type;
    }

    public synchronized HashMap<String, String> getRoomIdColorMap() {
        return roomIdColorMap;
    }

    public synchronized HashMap<String, String> getBaseColorMap() {
        return baseColorMap;
    }

    public synchronized int[][] getMapColorData() {
        return mapColorData;
    }

    /** Width and height in cells; null while no map is known. */
    public synchronized Pair<Integer, Integer> getMapSize() {
        if (mapColorData == null || mapColorData.length == 0) {
            return null;
        }
        return new Pair<>(mapColorData[0].length, mapColorData.length);
    }

    /** A point in view pixels to map cells (unchanged while the map has no matrix). */
    public synchronized PointF convertToMapPixel(String mapId, PointF point) {
        float[] p = {point.x, point.y};
        Matrix matrix = viewToMapMatrices.get(mapId);
        if (matrix != null) {
            matrix.mapPoints(p);
        }
        return new PointF(p[0], p[1]);
    }
}
