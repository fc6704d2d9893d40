/*
 * Empties the camera setting store, then also removes the is_multi_guide key from it.
 */
package unnamed;

/**
 * 多人指南辅助工具类
 */
public final class MultiGuideHelper {
    public static void run() {
        // 清理设置存储
        resetMultiGuide();
    }

    private static void resetMultiGuide() {
        CameraSettingStore.clear();
        CameraSettingStore.remove("is_multi_guide");
    }
}
