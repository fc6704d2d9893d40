package com.tuya.reactnativesweeper.manager;

import com.tuya.reactnativesweeper.bean.RoomColorInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The robot vacuum maps' shared state: each map's room colours, and the listeners told when a
 * map was drawn anew (room labels, split/merge views).
 */
public final class SweeperMapStateManager {

    /** Told that the map with this id was drawn anew. */
    public interface LaserMapRefreshListener {
        void a(String mapId);
    }

    private static final SweeperMapStateManager INSTANCE = new SweeperMapStateManager();

    private final HashMap<String, HashMap<String, RoomColorInfo>> roomColors = new HashMap<>();
    private final List<LaserMapRefreshListener> listeners = new CopyOnWriteArrayList<>();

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
}
