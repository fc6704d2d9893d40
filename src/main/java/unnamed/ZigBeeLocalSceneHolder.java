/*
 * Keeps one process-wide ZigBee local scene built by the SDK from the if and then task lists.
 * Creating again replaces it, and getLocalScene returns null before any creation or after
 * releaseLocalScene.
 */
package unnamed;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaZigBeeLocalScene;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;

public final class ZigBeeLocalSceneHolder {

    private static ITuyaZigBeeLocalScene localScene;

    public static void createLocalScene(List<SceneTask> ifList, List<SceneTask> thenList) {
        localScene = TuyaHomeSdk.getSceneManagerInstance().newTuyaZigBeeLocalScene(ifList, thenList);
    }

    public static ITuyaZigBeeLocalScene getLocalScene() {
        return localScene;
    }

    public static void releaseLocalScene() {
        localScene = null;
    }
}
