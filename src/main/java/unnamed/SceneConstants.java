/*
 * Holds the temperature unit in a volatile static, so a unit set on one thread is seen by readers
 * on any other thread.
 */
package unnamed;

/**
 * Scene settings that follow the signed-in user, such as the temperature unit shown in scene
 * conditions ("℃" or "℉").
 */
public final class SceneConstants {
    private static volatile String tempUnit = "℃";

    private SceneConstants() {
    }

    public static void setTempUnit(String unit) {
        tempUnit = unit;
    }
}
