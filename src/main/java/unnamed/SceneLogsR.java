/*
 * Holds the scene log screen's layout id as a compile-time constant, nested by resource type like
 * an R class.
 */
package unnamed;

public final class SceneLogsR {

    public static final class layout {
        public static final int scene_activity_logs = 2131558556;
    }
}
