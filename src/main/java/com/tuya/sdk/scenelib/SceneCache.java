/*
 * One instance, created eagerly, with every method synchronized on it, so calls from different
 * threads never overlap. The LinkedHashMaps keep first-insertion order: putting an existing id
 * again replaces the bean but keeps its place. Null beans and beans with a null id are ignored by
 * every add.
 */
package com.tuya.sdk.scenelib;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The scene SDK's memory: full scenes and their short forms by id (in the order they came), and
 * the dictionary of scene details kept for offline use.
 */
public class SceneCache {
    private static final SceneCache INSTANCE = new SceneCache();

    private final Map<String, SceneBean> scenes = new LinkedHashMap<>();
    private final Map<String, SceneBean> simpleScenes = new LinkedHashMap<>();
    private final Map<String, SceneBean> dictionary = new LinkedHashMap<>();

    public static SceneCache getInstance() {
        return INSTANCE;
    }

    public synchronized void addScene(SceneBean scene) {
        if (scene != null && scene.getId() != null) {
            scenes.put(scene.getId(), scene);
        }
    }

    public synchronized void addScenes(List<SceneBean> list) {
        if (list != null) {
            for (SceneBean bean : list) {
                // This calls the synchronized addScene while already holding the same lock, which
                // Java monitors allow because they are reentrant.
                addScene(bean);
            }
        }
    }

    public synchronized void addSceneSimple(SceneBean scene) {
        if (scene != null && scene.getId() != null) {
            simpleScenes.put(scene.getId(), scene);
        }
    }

    public synchronized void addSceneSimples(List<SceneBean> list) {
        if (list != null) {
            for (SceneBean bean : list) {
                addSceneSimple(bean);
            }
        }
    }

    public synchronized SceneBean getScene(String sceneId) {
        return scenes.get(sceneId);
    }

    public synchronized List<SceneBean> getScenes() {
        // Returns a copy, so callers can iterate or change the list without touching the map.
        return new ArrayList<>(scenes.values());
    }

    public synchronized void removeScene(String sceneId) {
        scenes.remove(sceneId);
        // Removing an id clears it from all three maps, so getCachedScene will not find a deleted
        // scene either.
        simpleScenes.remove(sceneId);
        dictionary.remove(sceneId);
    }

    /** Scene details kept for offline reading, by scene id. */
    public synchronized Map<String, SceneBean> getDictionary() {
        // The map itself is returned, not a copy, so writes through it change the cache.
        return dictionary;
    }

    public synchronized SceneBean getCachedScene(String sceneId) {
        return dictionary.get(sceneId);
    }

    public synchronized void putCachedScene(SceneBean scene) {
        if (scene != null && scene.getId() != null) {
            dictionary.put(scene.getId(), scene);
        }
    }
}
