/*
 * getLevelTag only forwards to getTag, and both read AppInfo.isDebug on every call, so the answer
 * follows that flag at the moment of asking.
 */
package unnamed;

/**
 * The build level the SDK is told about: "debug" for a debug build, else "release".
 */
public class LevelTagProvider {
    public static String getLevelTag() {
        return getTag();
    }

    public static String getTag() {
        return AppInfo.isDebug ? "debug" : "release";
    }
}
